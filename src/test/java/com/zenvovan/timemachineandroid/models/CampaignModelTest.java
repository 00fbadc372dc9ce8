/*
 * Plain JVM tests of CampaignModel, parsed with Gson. They cover grouping challenges into
 * categories by the category each one carries, the totals (actions, completed actions, minutes)
 * that must survive a JSON round trip, adding a submission to a challenge, and reading start and
 * end dates into started and ended flags and a duration text.
 */
package com.zenvovan.timemachineandroid.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the campaign screens and the personal stats rest on. */
public class CampaignModelTest {

    private static final Gson GSON = new Gson();

    @Test
    public void challengesGroupIntoCategoriesWhoseStatsSurviveTheIntentTrip() {
        // Gson's fromJson reads single-quoted JSON. Challenge 2 has no category_id but a category
        // object, and still lands in category 6.
        List<ChallengeModel> challenges = GSON.fromJson("["
                + "{'id':1,'minutes':10,'category_id':5,'category':{'id':5,'name':'Learn'},'user_submissions':[{'id':9}]},"
                + "{'id':2,'minutes':20,'category':{'id':6,'name':'Act'}},"
                + "{'id':3,'minutes':30,'category_id':5,'category':{'id':5,'name':'Learn'}}]",
                new TypeToken<List<ChallengeModel>>() {}.getType());
        CampaignModel campaign = new CampaignModel();
        // A campaign with no challenges counts zero actions.
        assertEquals(0, campaign.getTotalActions());

        campaign.setCategoriesFromChallenges(challenges);
        assertEquals(2, campaign.categories.size());
        assertEquals("Learn", campaign.categories.get(0).name);
        assertEquals(2, campaign.getCategoryWithId(5).getTotalChallengesCount());
        assertEquals(1, campaign.getCategoryWithId(6).getTotalChallengesCount());
        // An unknown category id gives null.
        assertNull(campaign.getCategoryWithId(7));

        // The campaign travels to the next screen as JSON: it must hold no cycle, and keep its stats.
        campaign = GSON.fromJson(GSON.toJson(campaign), CampaignModel.class);
        // After the round trip, challenge 1 is the only one with a submission: 1 completed action
        // and its 10 minutes.
        assertEquals(3, campaign.getTotalActions());
        assertEquals(1, campaign.getActionsCompleted());
        assertEquals(10, campaign.getMinutesGenerated());

        // Adding a submission to challenge 3 adds its 30 minutes: 10 + 30 = 40, and both
        // challenges in category 5 count as done.
        campaign.appendSubmissionToChallenge(new SubmissionModel(), 3);
        assertEquals(2, campaign.getActionsCompleted());
        assertEquals(40, campaign.getMinutesGenerated());
        assertEquals(2, campaign.getCategoryWithId(5).getCompletedChallengesCount());
    }

    @Test
    public void datesDecideStartEndAndTheDurationText() {
        // With no dates at all, the campaign counts as started and not ended, and the duration
        // text is empty.
        CampaignModel open = GSON.fromJson("{}", CampaignModel.class);
        assertTrue(open.hasStarted());
        assertFalse(open.hasEnded());
        assertEquals("", open.getTimeDuration());

        CampaignModel ended = GSON.fromJson(
                "{'start_date':'2015-08-01T12:00:00Z','end_date':'2015-09-30T12:00:00.000-07:00'}", CampaignModel.class);
        assertTrue(ended.hasStarted());
        assertTrue(ended.hasEnded());
        assertEquals("Aug 1 - Sep 30, 2015", ended.getTimeDuration());

        // A future start date makes the campaign not started; the unparsable end date is ignored,
        // so the text names only the start.
        CampaignModel future = GSON.fromJson("{'start_date':'2099-01-01','end_date':'not a date'}", CampaignModel.class);
        assertFalse(future.hasStarted());
        assertFalse(future.hasEnded());
        assertEquals("From Jan 1, 2099", future.getTimeDuration());
    }
}
