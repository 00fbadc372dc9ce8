/*
 * Creates and updates submissions through SubmissionAPI, sending a video file to Amazon in
 * between, and reports each outcome both to the caller's Callback and on the Otto Bus. The
 * buildSubmission overloads turn a caption, a verifier and an optional image or video into a
 * SubmissionUpdateModel. Images travel inline as base64 with uploadComplete true, while videos
 * carry a local file reference with uploadComplete false. When the server answers createSubmission
 * with INCOMPLETE, the file is uploaded using the returned upload data, and then updateSubmission
 * marks the upload done before success is reported.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.DaggerModules.APIModule;
import com.zenvovan.timemachineandroid.enums.SubmissionState;
import com.zenvovan.timemachineandroid.models.MediaUpload;
import com.zenvovan.timemachineandroid.models.VerifierModel;
import com.zenvovan.timemachineandroid.models.submissions.AmazonUploadData;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionFileContainer;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;
import com.zenvovan.timemachineandroid.network.api.AWSUploadAPI;
import com.zenvovan.timemachineandroid.network.api.SubmissionAPI;
import com.zenvovan.timemachineandroid.network.models.MediaUploadRequest;
import com.zenvovan.timemachineandroid.network.models.SubmissionUpdateModel;
import com.zenvovan.timemachineandroid.network.servicerequest.SubmissionServiceRequest;
import com.zenvovan.timemachineandroid.network.servicerequest.UpdateSubmissionServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.APIErrorServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.SubmissionServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.UpdateSubmissionServiceResponse;
import com.zenvovan.timemachineandroid.utils.media_picker.ImageContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.VideoContainer;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class SubmissionManager extends BaseAPIManager {


    private SubmissionAPI _api;
    private AWSUploadAPI _awsApi;
    private Bus _bus;

    /**
     * Reached through the generated inject adapter, which supplies all three collaborators.
     */
    @Inject
    SubmissionManager(SubmissionAPI api, AWSUploadAPI awsApi, Bus bus) {
        _api = api;
        _awsApi = awsApi;
        _bus = bus;
    }

    /**
     * Calls the callback once on every path: directly after the create call, after the Amazon
     * upload fails, or after the follow-up update. requestSubmission is changed in place on the
     * upload path, so callers should not reuse it.
     */
    public void createSubmission(final int registrationId, final SubmissionUpdateModel requestSubmission, final Callback<SubmissionModel> callback) {
        SubmissionServiceRequest serviceRequest = new SubmissionServiceRequest();
        serviceRequest.submission = requestSubmission;

        _api.createSubmission(registrationId, serviceRequest, new Callback<SubmissionServiceResponse>() {
            @Override
            public void success(final SubmissionServiceResponse submissionServiceResponse, final Response response) {
                final SubmissionModel responseSubmission = submissionServiceResponse.submission;

                // INCOMPLETE means the server is waiting for media. Only index 0 of the request's
                // and the response's media lists is used, and an empty list in either would throw
                // IndexOutOfBoundsException.
                if (responseSubmission.submissionState == SubmissionState.INCOMPLETE) {
                    SubmissionFileContainer fileToUpload = requestSubmission.mediaUploadAttributes.get(0).tmpFileToUpload;

                    MediaUpload mediaUpload = responseSubmission.mediaUploads.get(0);
                    AmazonUploadData uploadData = mediaUpload.getAsset().getUploadData();


                    uploadMediaToAmazon(fileToUpload, uploadData, new Callback<String>() {
                        @DebugLog
                        @Override
                        public void success(String s, Response response) {
                            MediaUpload mediaUpload = responseSubmission.mediaUploads.get(0);
                            MediaUploadRequest mediaUploadRequest = new MediaUploadRequest(mediaUpload.getId(), true);

                            // The request object is reused for the follow-up update. It takes the
                            // server id, which updateSubmission needs to address the submission.
                            // Its media list is replaced by a single entry that names the uploaded
                            // media by id, so the local file entry is not sent again.
                            requestSubmission.id = responseSubmission.id;
                            requestSubmission.mediaUploadAttributes = new ArrayList<>();
                            requestSubmission.mediaUploadAttributes.add(mediaUploadRequest);

                            requestSubmission.uploadComplete = true;

                            // Report the finished upload back to the API.
                            updateSubmission(registrationId, requestSubmission, new Callback<UpdateSubmissionServiceResponse>() {
                                @Override
                                @DebugLog
                                public void success(UpdateSubmissionServiceResponse updateSubmissionServiceResponse, Response response) {
                                    // Subscribers get the original create response, not the update
                                    // response, so they see the submission as the create call
                                    // returned it.
                                    _bus.post(submissionServiceResponse);

                                    callback.success(responseSubmission, response);
                                }

                                @DebugLog
                                @Override
                                public void failure(RetrofitError error) {
                                    // A failure here comes after the file has already reached
                                    // Amazon, yet the caller still sees a failure. updateSubmission
                                    // has already posted the error to the bus.
                                    callback.failure(error);
                                }
                            });
                        }

                        @DebugLog
                        @Override
                        public void failure(RetrofitError error) {
                            // No update is sent after a failed upload, and unlike the other
                            // failure paths the caller is told before the bus.
                            callback.failure(error);
                            _bus.post(new APIErrorServiceResponse(error));
                        }
                    });

                } else {
                    // Any state other than INCOMPLETE needs no upload, so the create response is
                    // the final result.
                    _bus.post(submissionServiceResponse);
                    callback.success(responseSubmission, response);
                }
            }

            @DebugLog
            @Override
            public void failure(RetrofitError error) {
                _bus.post(new APIErrorServiceResponse(error));
                callback.failure(error);
            }
        });
    }

    /**
     * Addresses the submission by registrationId and submission.id, so id must be set beforehand.
     * A successful result is only forwarded to the callback, with nothing posted on the bus. A
     * failure is posted on the bus first and then forwarded.
     */
    public void updateSubmission(int registrationId, SubmissionUpdateModel submission, final Callback<UpdateSubmissionServiceResponse> callback) {
        final UpdateSubmissionServiceRequest serviceRequest = new UpdateSubmissionServiceRequest();
        serviceRequest.submission = submission;

        _api.updateSubmission(registrationId, submission.id, serviceRequest, new Callback<UpdateSubmissionServiceResponse>() {
            @Override
            public void success(UpdateSubmissionServiceResponse submissionServiceResponse, Response response) {
                callback.success(submissionServiceResponse, response);
            }

            @Override
            public void failure(RetrofitError error) {
                _bus.post(new APIErrorServiceResponse(error));
                callback.failure(error);
            }
        });
    }

    /**
     * Builds a multipart form from the upload data issued by the server, with the access key,
     * policy, signature and Secure fields before the file part.
     */
    private void uploadMediaToAmazon(
            SubmissionFileContainer submissionFile,
            AmazonUploadData
                    uploadData, Callback<String> callback) {
        // The object key is the returned directory plus a fixed file name. For example, directory
        // "a/b" gives key "a/b/capturedvideo.MOV", so every upload into one directory uses the
        // same key.
        TypedString directory = new TypedString(uploadData.getDirectory() + "/capturedvideo.MOV");
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("AWSAccessKeyID", new TypedString(uploadData.getAWSAccessKeyId()));
        multipartTypedOutput.addPart("key", directory);
        multipartTypedOutput.addPart("policy", new TypedString(uploadData.getPolicy()));
        multipartTypedOutput.addPart("signature", new TypedString(uploadData.getSignature()));
        multipartTypedOutput.addPart("Secure", new TypedString(uploadData.getSecure()));
        // The file is always labelled video/mp4 and is read from the local path kept in fileURL.
        multipartTypedOutput.addPart("file", new TypedFile("video/mp4", new File(submissionFile.fileURL)));
        // The target URL arrives with each response rather than being fixed, so the endpoint is
        // set just before the upload call that uses it.
        APIModule.setAWSEndpoint(uploadData.getUrl());
        _awsApi.uploadToAmazon(multipartTypedOutput, callback);
    }


    /**
     * Builds a submission with no media at all. uploadComplete is true because nothing has to be
     * uploaded. verifier must be non-null, since its id is read directly.
     */
    public SubmissionUpdateModel buildSubmission(String caption, VerifierModel verifier) {
        SubmissionUpdateModel submission = new SubmissionUpdateModel();

        submission.caption = caption;
        submission.verifierId = verifier.id;

        submission.uploadComplete = true;

        return submission;
    }


    /**
     * Picks an overload by the runtime type of media. The casts are needed because Java chooses
     * overloads at compile time. A null or any other MediaContainer type fails both instanceof
     * tests and throws IllegalArgumentException.
     */
    public SubmissionUpdateModel buildSubmission(String caption, MediaContainer media, VerifierModel verifier) {
        SubmissionUpdateModel model;
        if (media instanceof ImageContainer) {
            model = buildSubmission(caption, ((ImageContainer) media), verifier);
        } else if (media instanceof VideoContainer) {
            model = buildSubmission(caption, ((VideoContainer) media), verifier);
        } else {
            throw new IllegalArgumentException("Media is neither image nor video.");
        }

        return model;
    }

    private SubmissionUpdateModel buildSubmission(String caption, ImageContainer
            imageContainer, VerifierModel verifier) {
        SubmissionUpdateModel submission = new SubmissionUpdateModel();

        submission.caption = caption;
        submission.verifierId = verifier.id;

        // The image travels as base64 inside the request itself, so no separate Amazon upload is
        // needed and uploadComplete can be true.
        MediaUploadRequest mediaUpload = new MediaUploadRequest(imageContainer.getBase64encodedImage());
        submission.mediaUploadAttributes.add(mediaUpload);

        submission.uploadComplete = true;

        return submission;
    }

    /**
     * Stores only a reference to the local video, its path and URI, for createSubmission to upload
     * later as tmpFileToUpload.
     */
    private SubmissionUpdateModel buildSubmission(String caption, VideoContainer video, VerifierModel verifier) {

        SubmissionFileContainer fileContainer = new SubmissionFileContainer();
        fileContainer.fileURL = video.getFileUrl();
        fileContainer.fileURI = video.getUri();

        MediaUploadRequest mediaUpload = new MediaUploadRequest(fileContainer);

        SubmissionUpdateModel submission = new SubmissionUpdateModel();
        submission.caption = caption;
        submission.verifierId = verifier.id;
        submission.mediaUploadAttributes.add(mediaUpload);

        // False marks the media as still pending until the Amazon upload and the follow-up update
        // complete.
        submission.uploadComplete = false;

        return submission;
    }

}
