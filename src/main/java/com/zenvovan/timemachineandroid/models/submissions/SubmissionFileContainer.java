package com.zenvovan.timemachineandroid.models.submissions;

import android.net.Uri;

/**
 * Holds a submission file's URL together with its local URI.
 */
public class SubmissionFileContainer {

    public String fileURL;
    public Uri fileURI;

}
