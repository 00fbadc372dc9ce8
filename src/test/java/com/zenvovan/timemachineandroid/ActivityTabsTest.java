/*
 * Robolectric tests of the three tabs of the Activity section against the fake backend. Each test
 * signs in with a stored session, opens a drawer section, reaches a tab's list through the pager's
 * child fragments, and waits for the expected row count before checking row text and what a tap
 * starts. The first test makes two submissions before signing in, and its feed is expected to hold
 * three rows. The karma test adds a registration and a submission over the REST API, then
 * refreshes and expects a second row.
 */
package com.zenvovan.timemachineandroid;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvovan.timemachineandroid.activities.FullScreenPhotoActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.activities.RewardDetailActivity;
import com.zenvovan.timemachineandroid.activities.VideoPlayerActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityTabsTest extends AppTestCase {

    @Test
    public void activityRowsOpenThePhotoTheVideoOrThePageByKind() throws Exception {
        submitElsewhere("{\"verifier_id\":202,\"media_uploads_attributes\":[{\"encoded_asset\":\"cGhvdG8=\"}]}");
        submitVideo();
        MainActivity main = signIn("session-ada", MainActivity.class);
        openSection(main, DrawerItem.ACTIVITY);
        ListView list = tab(main, 0);
        // Retrofit answers arrive on the main looper, so the count is polled, and it must already
        // include the submissions made before sign-in.
        waitUntil(() -> list.getAdapter().getCount() == 3);

        // Parallel arrays indexed by row position: the activity a tap must start, a regex for the
        // URL extra it is given, and the row's text.
        String[] opens = {VideoPlayerActivity.class.getName(), FullScreenPhotoActivity.class.getName(), WebViewActivity.class.getName()};
        String[] urls = {"\\.mp4$", "\\.png$", "^http://app.example/watch/water$"};
        String[] messages = {"You shared a water-saving tip.", "You photographed a water fountain.", "You learned where water comes from."};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals(messages[i], text(row, R.id.activity_list_item_content_tv));
            row.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own tap.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i], next.getComponent().getClassName());
            // The video player reads its address from videoUrl and the other two screens read it
            // from url. For the media rows the patterns check only the file ending; for the web
            // row they check the whole address.
            String url = next.getStringExtra(i == 0 ? "videoUrl" : "url");
            assertTrue(url, Pattern.compile(urls[i]).matcher(url).find());
        }
    }

    @Test
    public void notificationsTabListsTheUsersNotifications() throws Exception {
        MainActivity main = signIn("session-ada", MainActivity.class);
        openSection(main, DrawerItem.NOTIFICATIONS);
        ListView list = tab(main, 1);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("You unlocked Free coffee", text(row(list, 0), R.id.activity_list_item_content_tv));
        // the tab's title stands above the list, in a strip with room for it
        ViewGroup titles = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_activity_viewpager)).getChildAt(0);
        assertEquals("Notifications", ((TextView) titles.getChildAt(1)).getText().toString());
        assertTrue(titles.getChildAt(1).getHeight() > 0);
    }

    @Test
    public void karmaTabListsMyRewardsOpensOneAndRefreshes() throws Exception {
        MainActivity main = signIn("session-ada", MainActivity.class);
        openSection(main, DrawerItem.KARMA);
        ListView list = tab(main, 2);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        row(list, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardDetailActivity.class.getName(), next.getComponent().getClassName());
        // The reward travels as JSON text, so a substring match on its name field is enough.
        assertTrue(next.getStringExtra("reward").contains("\"name\":\"Free coffee\""));

        // The registration and its submission are made over the API as another device would; the
        // list only shows them after the refresh below.
        int registration = api("POST", "projects/2/registrations.json", "session-ada", null)
                .getAsJsonObject("registration").get("id").getAsInt();
        api("POST", "registrations/" + registration + "/submissions.json", "session-ada", "{\"submission\":{\"verifier_id\":211}}");
        // The list's parent must be the SwipeRefreshLayout, since pullToRefresh reads that
        // layout's listener and calls it directly.
        pullToRefresh(((View) list.getParent()));
        waitUntil(() -> list.getAdapter().getCount() == 2);
    }

    /**
     * FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>. The lookup
     * goes through the section's child manager because the pager lives inside that fragment.
     */
    private ListView tab(MainActivity main, int position) {
        return section(main).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fragment_activity_viewpager + ":" + position)
                .getView().findViewById(R.id.fragment_activity_child_listview);
    }

    /** Submits the video challenge as the app does: the entry, the file to the upload URL, then "uploaded". */
    private void submitVideo() throws Exception {
        // The answer holds the new upload record, whose asset carries the upload_data read below:
        // url, directory, policy and signature.
        JsonObject submission = submitElsewhere("{\"verifier_id\":203,\"media_uploads_attributes\":[{}]}");
        JsonObject upload = submission.getAsJsonArray("media_uploads").get(0).getAsJsonObject();
        JsonObject data = upload.getAsJsonObject("asset").getAsJsonObject("upload_data");
        HttpURLConnection c = (HttpURLConnection) new URL(data.get("url").getAsString()).openConnection();
        c.setDoOutput(true);
        // The multipart body is built by hand with the fixed boundary B. Each field becomes one
        // part, in the order key, policy, signature, file, and --B-- closes the body.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=B");
        StringBuilder body = new StringBuilder();
        String[][] parts = {{"key", data.get("directory").getAsString() + "/tip.mp4"}, {"policy", data.get("policy").getAsString()},
                {"signature", data.get("signature").getAsString()}, {"file", "video"}};
        for (String[] part : parts) {
            body.append("--B\r\nContent-Disposition: form-data; name=\"").append(part[0]).append("\"\r\n\r\n").append(part[1]).append("\r\n");
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.append("--B--\r\n").toString().getBytes("UTF-8"));
        }
        // Only after the storage endpoint answers 204 is the upload marked complete, by a PUT
        // naming the upload's id.
        assertEquals(204, c.getResponseCode());
        api("PUT", "registrations/41/submissions/" + submission.get("id") + ".json", "session-ada",
                "{\"submission\":{\"media_uploads_attributes\":[{\"id\":" + upload.get("id") + ",\"upload_complete\":true}]}}");
    }
}
