/*
 * Lets a user attach photos of identity proofs (PAN, Aadhaar front and back, driving, election,
 * GST) to their typed numbers and send them to a SOAP service. Tapping an image view sets kycType
 * and shows a Camera/Gallery dialog. The camera returns a small bitmap under request code 100, and
 * the gallery goes through a read-permission gate to the image cropper. onActivityResult then uses
 * kycType to fill that slot's preview, encoded data string and type. The submit button checks the
 * form in a fixed order and calls submitKyc, which posts one request and, on a success code,
 * resets every preview, input and stored image. memberId is shared by the member picker, the
 * validation and the request.
 */
package com.daltelin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.daltelin.adapter.MemberAdapter;
import com.daltelin.crash.CrashHandler;
import com.norvalia.AppSettings;
import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.MemberInfo;
import com.norvalia.Session.AppConfig;
import com.norvalia.data.AppData;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds, for each of the six proof images, an encoded data string and a type string. Both stay
 * empty until a pick succeeds for that slot, and both are emptied again after a successful upload.
 */
public class New_KYCUpload extends BaseActivity implements d.i.a.c.a {

    /**
     * Static, so one value is shared by every instance of this activity in the process and
     * survives the activity being recreated. It names the slot ("pancard", "aadhar", "aadharback",
     * "driving", "election" or "gst") that the next image result fills. An empty or unrecognised
     * value makes onActivityResult store nothing.
     */
    private static String kycType = "";
    private EditText panNumberInput;
    private EditText aadhaarNumberInput;
    private EditText drivingNumberInput;
    private EditText electionNumberInput;
    private EditText gstNumberInput;
    private ImageView panImage;
    private ImageView aadhaarImage;
    private ImageView aadhaarBackImage;
    private ImageView drivingImage;
    private ImageView electionImage;
    private ImageView gstImage;
    /**
     * When checked, the upload is for the signed-in user. Its listener is attached only in
     * member-picking mode.
     */
    private RadioButton selfRadio;
    private AutoCompleteTextView memberAutoComplete;
    private LinearLayout memberLayout;
    private Button submitButton;
    /**
     * Built over memberList only when fetchMemberList returns a list. The item-click handler reads
     * the chosen member's id from it.
     */
    private MemberAdapter memberAdapter;
    /**
     * Stays null unless the user is at the member-picking level and fetchMemberList returns a
     * list.
     */
    private ArrayList<MemberInfo> memberList = null;
    /**
     * Id sent as the member in the request. It starts as the signed-in user's id. An empty value
     * means no member is chosen, and submit rejects it.
     */
    private String memberId = "";
    /**
     * Encoded image strings from BasePage.encodeBitmap, one per slot. An empty string means no
     * image is held for that slot. Only the PAN slot is required on submit; the others are sent
     * empty if never picked.
     */
    private String panImageData = "";
    private String aadhaarImageData = "";
    private String drivingImageData = "";
    private String electionImageData = "";
    private String gstImageData = "";
    private String aadhaarBackImageData = "";
    /**
     * Either "png" or "jpg", chosen by whether the image URI text contains ".png". Each one is set
     * together with its data field, so a non-empty type always comes with data from the same pick.
     */
    private String panImageType = "";
    private String aadhaarImageType = "";
    private String drivingImageType = "";
    private String electionImageType = "";
    private String gstImageType = "";
    private String aadhaarBackImageType = "";
    /**
     * Permissions asked for with request code 200 before opening the gallery cropper. onCreate
     * sets this to READ_MEDIA_IMAGES (READ_EXTERNAL_STORAGE before Android 13, which has no such
     * permission), the permission the gallery gate checks.
     */
    String[] requiredPermissions;


    /**
     * Checks only the permission in requiredPermissions. This is the gate that decides whether
     * the gallery path opens the cropper directly or first asks for permission.
     */
    private boolean hasReadImagePermission() {
        if (ContextCompat.checkSelfPermission(this, requiredPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the cropper with its default options. The cropped result returns to onActivityResult
     * under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, and kycType there decides which slot
     * receives it.
     */
    private void openImageCropper() {
        CropImage.activity().start(this);
    }

    /**
     * Code 200 routes the user's answer to the first case of onRequestPermissionsResult. That case
     * opens the cropper only when the first result is granted, so a gallery pick resumes after the
     * grant without a second tap.
     */
    private void requestReadPermission() {
        requestPermissions(requiredPermissions, 200);
    }

    /**
     * Writes height and then width into the view's existing layout params and stretches the
     * picture to fill them, ignoring its aspect ratio. Every caller passes 200 high by 150 wide,
     * in pixels as LayoutParams takes them.
     */
    private void resizeImageView(int targetHeight, int targetWidth, ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = targetHeight;
        layoutParams.width = targetWidth;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    private void showImageSourceDialog() {
        // Item order matters: the click handler maps index 0 to the camera and index 1 to the
        // gallery, so reordering this array swaps the two actions.
        String [] imageSource = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pick Image From");
        builder.setItems(imageSource, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                    // No output location is passed to the capture intent, so the camera app
                    // returns only a small bitmap in the "data" extra. The request-code-100 branch
                    // of onActivityResult reads it from there.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 100);
                } else if (which == 1){
                    // If read permission is missing, the cropper is not opened here. It opens
                    // later from onRequestPermissionsResult once the user grants the request.
                    if (!hasReadImagePermission()) {
                        requestReadPermission();
                    } else {
                        openImageCropper();
                    }
                }
            }
        });
        // show() returns right away, so the click listener that called this method sets kycType
        // before the user can choose an item.
        builder.create().show();
    }

    /**
     * Sends every proof in one SOAP call, tagged "MKU" for the member in memberId. The argument
     * order must match RequestBuilder.buildKycDetailsRequest: each number is followed by its image data
     * and its type, and the Aadhaar back image comes right after the Aadhaar front.
     */
    private void submitKyc(String panNo, String  aadhaarNo, String  electionNo, String  gstNo, String  drivingNo){
        try {
            // With no connection, no request is built and only the check-internet message appears.
            // The progress dialog opens only on the connected path, and both onResponse and
            // onError close it.
            if (BasePage.isInternetAvailable(this)) {
                BasePage.showProgressDialog(this);

                String request = RequestBuilder.buildKycDetailsRequest("MKU",memberId,panNo,panImageData,panImageType,aadhaarNo,aadhaarImageData,aadhaarImageType, aadhaarBackImageData, aadhaarBackImageType,drivingNo,drivingImageData,drivingImageType,electionNo,electionImageData,electionImageType,gstNo,gstImageData,gstImageType);
                // buildSoapRequest puts the request into an envelope for the MemberKYCUpload
                // operation. The same name is used as the network tag just below.
                String soapRequest = buildSoapRequest(request, "MemberKYCUpload");

                // Posts to service.asmx under the base URL from AppConfig. The body is the SOAP
                // 1.2 content type with the envelope as raw bytes, encoded by getBytes() in the
                // platform default charset.
                ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post(AppConfig.getBaseUrl() + "service.asmx");
                postRequest.setContentType("application/soap+xml");
                postRequest.addByteBody(soapRequest.getBytes());
                postRequest.setTag("MemberKYCUpload");
                // getAsString hands the whole reply body to the listener below as text. Its
                // callbacks run after this method has already returned.
                postRequest.setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // Closing the dialog first means it goes away even when the body
                                // is empty. An empty body is otherwise ignored, with no message to
                                // the user.
                                BasePage.closeProgressDialog();
                                if (!response.isEmpty()) {
                                    BasePage.closeProgressDialog();
                                    try {
                                        // the JSON payload is wrapped inside the SOAP envelope
                                        int start, end;
                                        // Example: for a body like
                                        // "<soap:Envelope>…{"MRRESP":{"STCODE":0,"STMSG":"ok"}}…</soap:Envelope>",
                                        // start is the first "{" and end is one past the last "}",
                                        // so substring keeps just the JSON object. With no "{" at
                                        // all, start is -1 and substring throws, which the catch
                                        // below reports as the generic error.
                                        start = response.indexOf("{");
                                        end = response.lastIndexOf("}") + 1;
                                        response = response.substring(start, end);

                                        JSONObject reply = new JSONObject(response);
                                        Log.d("KycDebug",reply+"");
                                        // The reply must contain an MRRESP object holding an
                                        // integer STCODE and a string STMSG. A missing key or
                                        // wrong type makes these getters throw, and control goes
                                        // to the generic error message in the catch.
                                        JSONObject mrResp = reply.getJSONObject("MRRESP");
                                        int code = mrResp.getInt("STCODE");
                                        // Only STCODE 0 counts as success. Any other value shows
                                        // the server's STMSG with the error icon and leaves the
                                        // form unchanged, so the user can resend without picking
                                        // the images again.
                                        if (code == 0) {
                                            BasePage.showMessage(New_KYCUpload.this, mrResp.getString("STMSG"), R.drawable.success);

                                            // Resources.getDrawable(id, theme) exists from API 21
                                            // onward, and older devices use the one-argument form.
                                            // Both branches put the stock gallery icon back on all
                                            // six image views.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                panImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                aadhaarImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                aadhaarBackImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                drivingImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                electionImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                gstImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                            } else {
                                                panImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                aadhaarImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                aadhaarBackImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                drivingImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                electionImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                                gstImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery));
                                            }

                                            // The inputs and the encoded image data and type
                                            // fields are cleared, so no old image is sent again.
                                            panNumberInput.setText("");
                                            aadhaarNumberInput.setText("");
                                            drivingNumberInput.setText("");
                                            electionNumberInput.setText("");
                                            gstNumberInput.setText("");
                                            // Chained assignment gives all six fields the same
                                            // empty string. A following submit therefore stops at
                                            // the PAN-image check until a new PAN image is picked.
                                            panImageData = aadhaarImageData = aadhaarBackImageData = drivingImageData = electionImageData = gstImageData = "";
                                            panImageType = aadhaarImageType = aadhaarBackImageType = drivingImageType = electionImageType = gstImageType = "";
                                        } else {
                                            BasePage.showMessage(New_KYCUpload.this, mrResp.getString("STMSG"), R.drawable.error);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // The generic message covers both an unexpected reply
                                        // shape and any other exception while the reply is parsed
                                        // or applied.
                                        BasePage.showMessage(New_KYCUpload.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                    }
                                }

                            }

                            @Override
                            public void onError(ANError error) {
                                BasePage.closeProgressDialog();
                                // In AndroidNetworking an error code of 0 means no HTTP response
                                // arrived, for example when the connection failed. The code and
                                // body are therefore logged only when the server actually
                                // answered.
                                if (error.getErrorCode() != 0) {
                                    Log.d("KycDebug", "onError errorCode : " + error.getErrorCode());
                                    Log.d("KycDebug", "onError errorBody : " + error.getErrorBody());
                                }
                                Log.d("KycDebug", "onError errorDetail : " + error.getErrorDetail());
                                // Every network failure shows the same generic message, and the
                                // details go only to the log.
                                BasePage.showMessage(New_KYCUpload.this, getResources().getString(R.string.error_occured), R.drawable.error);
                            }
                        });
            } else {
                BasePage.showMessage(this, getResources().getString(R.string.checkinternet), R.drawable.error);
            }

        } catch (Exception e) {
            // Exceptions while building or sending the request are only logged. If one happens
            // after the progress dialog opens, no callback runs to close it.
            e.printStackTrace();
        }
    }

    public void requestAppPermissions() {
        // Asks for the whole set with request code 1 when BasePage.hasPermissions reports any of
        // them missing. onRequestPermissionsResult has no case for code 1, so the answer leads to
        // no further action in this activity.
        String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Reads the crop result out of the returned intent. On RESULT_OK its getUri gives the
            // location of the cropped image; other result codes leave every slot unchanged.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // These are six separate if blocks rather than else-if. kycType holds a single
                // value, so at most one of them matches. Each block checks the URI, decodes the
                // image, shows it at 200 by 150, and stores the encoded string and its type.
                if (kycType.equals("pancard")) {
                    try {

                        final Uri resultUri = result.getUri();
                        // Picasso loads the crop into the view asynchronously, as a preview. The
                        // decoded bitmap below is then set onto the same view directly.
                        Picasso.get().load(resultUri).into(panImage);
                        scanImageUri(resultUri, New_KYCUpload.this);

                        // The format check is a substring test on the whole URI text. Example:
                        // ".../cropped123.jpg" passes. A URI with none of ".jpg", ".jpeg" or
                        // ".png" anywhere in it shows the format message and leaves the slot's
                        // data and type unchanged.
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                // decodeStream returns null for data it can't decode. The compress
                                // call that follows then throws, and the outer catch shows the
                                // generic error without touching the stored fields.
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream ba = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                                panImage.setImageBitmap(bitmap);
                                resizeImageView(200, 150, panImage);

                                // A URI containing ".png" is stored as PNG, while ".jpg" and
                                // ".jpeg" both become "jpg". The 40 passed to encodeBitmap is a
                                // quality value, which the PNG format ignores because it is
                                // lossless.
                                if (resultUri.toString().contains(".png")) {
                                    panImageType = "png";
                                    panImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    panImageType = "jpg" ;
                                    panImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                        }

                    } catch (Exception e) {

                        BasePage.showMessage(this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }

                // Same steps as the PAN block, for the Aadhaar front slot. There is no Picasso
                // preview in this block, so the view changes only once decoding succeeds.
                if (kycType.equals("aadhar")) {
                    try {
                        final Uri resultUri = result.getUri();
                        scanImageUri(resultUri, New_KYCUpload.this);
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream ba = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                                aadhaarImage.setImageBitmap(bitmap);
                                resizeImageView(200, 150, aadhaarImage);

                                if (resultUri.toString().contains(".png")) {
                                    aadhaarImageType = "png";
                                    aadhaarImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    aadhaarImageType = "jpg" ;
                                    aadhaarImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                        }

                    } catch (Exception e) {

                        BasePage.showMessage(this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }

                // Same steps for the Aadhaar back slot, which submitKyc sends right after the
                // front image.
                if (kycType.equals("aadharback")) {
                    try {
                        final Uri resultUri = result.getUri();
                        scanImageUri(resultUri, New_KYCUpload.this);
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream ba = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                                aadhaarBackImage.setImageBitmap(bitmap);
                                resizeImageView(200, 150, aadhaarBackImage);

                                if (resultUri.toString().contains(".png")) {
                                    aadhaarBackImageType = "png";
                                    aadhaarBackImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    aadhaarBackImageType = "jpg" ;
                                    aadhaarBackImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                        }

                    } catch (Exception e) {

                        BasePage.showMessage(this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }

                // Same steps for the driving slot.
                if (kycType.equals("driving")) {
                    try {
                        final Uri resultUri = result.getUri();
                        scanImageUri(resultUri, New_KYCUpload.this);
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream ba = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                                drivingImage.setImageBitmap(bitmap);
                                resizeImageView(200, 150, drivingImage);

                                if (resultUri.toString().contains(".png")) {
                                    drivingImageType = "png";
                                    drivingImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    drivingImageType = "jpg" ;
                                    drivingImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                        }

                    } catch (Exception e) {

                        BasePage.showMessage(this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }

                // Same steps for the election slot.
                if (kycType.equals("election")) {
                    try {
                        final Uri resultUri = result.getUri();
                        scanImageUri(resultUri, New_KYCUpload.this);
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream ba = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                                electionImage.setImageBitmap(bitmap);
                                resizeImageView(200, 150, electionImage);

                                if (resultUri.toString().contains(".png")) {
                                    electionImageType = "png";
                                    electionImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    electionImageType = "jpg" ;
                                    electionImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                        }

                    } catch (Exception e) {

                        BasePage.showMessage(this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }

                // Same steps for the GST slot. Its catch also logs the stack trace before showing
                // the message.
                if (kycType.equals("gst")) {
                    try {
                        final Uri resultUri = result.getUri();
                        scanImageUri(resultUri, New_KYCUpload.this);
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream ba = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                                gstImage.setImageBitmap(bitmap);
                                resizeImageView(200, 150, gstImage);

                                if (resultUri.toString().contains(".png")) {
                                    gstImageType = "png";
                                    gstImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    gstImageType = "jpg" ;
                                    gstImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                        }

                    } catch (Exception e) {


                        e.printStackTrace();
                        BasePage.showMessage(this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }


            }
        }


        // camera result: the thumbnail is written to a temp file and read back through its URI
        if (requestCode == 100) {
            // Every camera block follows the same route. It takes the "data" bitmap, writes it as
            // a JPEG at quality 100 to a new temp file under cache/.temp, reads it back through a
            // file URI, encodes it as the cropper path does, and then deletes the file.
            if (kycType.equals("pancard")) {
                try {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    panImage.setImageBitmap(thumbnail);


                    // The result of mkdir is ignored. It returns false when the folder already
                    // exists, which is the normal case after the first capture.
                    File dir = new File(getCacheDir(), ".temp");
                    dir.mkdir();
                    File tempFile = null;

                    try {
                        // If createTempFile fails, tempFile stays null. FileOutputStream then
                        // throws NPE and the outer catch ends this branch.
                        tempFile = File.createTempFile("topup", ".jpg", dir);
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Quality 100 keeps the thumbnail as sharp as JPEG allows before it is encoded
                    // again at quality 40 below.
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] jpegBytes = bytes.toByteArray();

                    FileOutputStream fos = null;

                    try {
                        fos = new FileOutputStream(tempFile);

                    } catch (FileNotFoundException e1) {

                        e1.printStackTrace();
                    }


                    try {
                        fos.write(jpegBytes);
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }


                    // createTempFile gives the file a name ending in ".jpg" from its suffix
                    // argument. The extension check below therefore passes, and, for a cache path
                    // without ".png" in it, the "jpg" branch is taken.
                    final Uri resultUri = Uri.fromFile(tempFile);
                    scanImageUri(resultUri, New_KYCUpload.this);
                    if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream ba = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ba);
                            panImage.setImageBitmap(bitmap);
                            resizeImageView(200, 150, panImage);
                            if (resultUri.toString().contains(".png")) {
                                panImageType = "png";
                                panImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                panImageType = "jpg" ;
                                panImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }
                            // The temp file is deleted only after a successful decode. If an
                            // earlier step throws, the file stays in cache/.temp.
                            tempFile.delete();


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                    }

                } catch (Exception e) {


                    // Any failure on this path, including a missing "data" extra, is only logged.
                    // The user sees no message.
                    e.printStackTrace();
                }

            }

            // Same camera steps for the Aadhaar front. The thumbnail is not shown before the file
            // round trip, so the view changes only after decoding.
            if (kycType.equals("aadhar")) {
                try {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");


                    File dir = new File(getCacheDir(), ".temp");
                    dir.mkdir();
                    File tempFile = null;

                    try {
                        tempFile = File.createTempFile("topup", ".jpg", dir);
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] jpegBytes = bytes.toByteArray();

                    FileOutputStream fos = null;

                    try {
                        fos = new FileOutputStream(tempFile);

                    } catch (FileNotFoundException e1) {

                        e1.printStackTrace();
                    }


                    try {
                        fos.write(jpegBytes);
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }


                    final Uri resultUri = Uri.fromFile(tempFile);
                    scanImageUri(resultUri, New_KYCUpload.this);
                    if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream ba = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ba);
                            aadhaarImage.setImageBitmap(bitmap);
                            resizeImageView(200, 150, aadhaarImage);
                            if (resultUri.toString().contains(".png")) {
                                aadhaarImageType = "png";
                                aadhaarImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                aadhaarImageType = "jpg" ;
                                aadhaarImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }
                            tempFile.delete();


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                    }

                } catch (Exception e) {


                    e.printStackTrace();
                }

            }

            // Same camera steps for the Aadhaar back. The thumbnail is shown at once and then
            // replaced by the decoded copy.
            if (kycType.equals("aadharback")) {
                try {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    aadhaarBackImage.setImageBitmap(thumbnail);


                    File dir = new File(getCacheDir(), ".temp");
                    dir.mkdir();
                    File tempFile = null;

                    try {
                        tempFile = File.createTempFile("topup", ".jpg", dir);
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] jpegBytes = bytes.toByteArray();

                    FileOutputStream fos = null;

                    try {
                        fos = new FileOutputStream(tempFile);

                    } catch (FileNotFoundException e1) {

                        e1.printStackTrace();
                    }


                    try {
                        fos.write(jpegBytes);
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }


                    final Uri resultUri = Uri.fromFile(tempFile);
                    scanImageUri(resultUri, New_KYCUpload.this);
                    if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream ba = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                            aadhaarBackImage.setImageBitmap(bitmap);
                            resizeImageView(200, 150, aadhaarBackImage);
                            if (resultUri.toString().contains(".png")) {
                                aadhaarBackImageType = "png";
                                aadhaarBackImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                aadhaarBackImageType = "jpg" ;
                                aadhaarBackImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }
                            tempFile.delete();


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                    }

                } catch (Exception e) {


                    e.printStackTrace();
                }


            }

            // Same camera steps for the driving slot. Failures in this block are caught without
            // logging.
            if (kycType.equals("driving")) {
                try {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    drivingImage.setImageBitmap(thumbnail);


                    File dir = new File(getCacheDir(), ".temp");
                    dir.mkdir();
                    File tempFile = null;

                    try {
                        tempFile = File.createTempFile("topup", ".jpg", dir);
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] jpegBytes = bytes.toByteArray();

                    FileOutputStream fos = null;

                    try {
                        fos = new FileOutputStream(tempFile);

                    } catch (FileNotFoundException e1) {

                        e1.printStackTrace();
                    }


                    try {
                        fos.write(jpegBytes);
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }


                    final Uri resultUri = Uri.fromFile(tempFile);
                    scanImageUri(resultUri, New_KYCUpload.this);
                    if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream ba = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                            drivingImage.setImageBitmap(bitmap);
                            resizeImageView(200, 150, drivingImage);
                            if (resultUri.toString().contains(".png")) {
                                drivingImageType = "png";
                                drivingImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                drivingImageType = "jpg" ;
                                drivingImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }
                            tempFile.delete();


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                    }

                } catch (Exception e) {

                }


            }

            // Same camera steps for the election slot.
            if (kycType.equals("election")) {
                try {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    electionImage.setImageBitmap(thumbnail);


                    File dir = new File(getCacheDir(), ".temp");
                    dir.mkdir();
                    File tempFile = null;

                    try {
                        tempFile = File.createTempFile("topup", ".jpg", dir);
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] jpegBytes = bytes.toByteArray();

                    FileOutputStream fos = null;

                    try {
                        fos = new FileOutputStream(tempFile);

                    } catch (FileNotFoundException e1) {

                        e1.printStackTrace();
                    }


                    try {
                        fos.write(jpegBytes);
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }


                    final Uri resultUri = Uri.fromFile(tempFile);
                    scanImageUri(resultUri, New_KYCUpload.this);
                    if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream ba = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                            electionImage.setImageBitmap(bitmap);
                            resizeImageView(200, 150, electionImage);
                            if (resultUri.toString().contains(".png")) {
                                electionImageType = "png";
                                electionImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                electionImageType = "jpg" ;
                                electionImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }
                            tempFile.delete();


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                    }

                } catch (Exception e) {


                    e.printStackTrace();
                }


            }

            // Same camera steps for the GST slot. Failures in this block are caught without
            // logging.
            if (kycType.equals("gst")) {
                try {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    gstImage.setImageBitmap(thumbnail);


                    File dir = new File(getCacheDir(), ".temp");
                    dir.mkdir();
                    File tempFile = null;

                    try {
                        tempFile = File.createTempFile("topup", ".jpg", dir);
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] jpegBytes = bytes.toByteArray();

                    FileOutputStream fos = null;

                    try {
                        fos = new FileOutputStream(tempFile);

                    } catch (FileNotFoundException e1) {

                        e1.printStackTrace();
                    }


                    try {
                        fos.write(jpegBytes);
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }


                    final Uri resultUri = Uri.fromFile(tempFile);
                    scanImageUri(resultUri, New_KYCUpload.this);
                    if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream ba = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, ba);
                            gstImage.setImageBitmap(bitmap);
                            resizeImageView(200, 150, gstImage);
                            if (resultUri.toString().contains(".png")) {
                                gstImageType = "png";
                                gstImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                gstImageType = "jpg" ;
                                gstImageData = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }
                            tempFile.delete();


                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showMessage(this, "Support Only Image Formats(JPG,PNG)", R.drawable.error);
                    }

                } catch (Exception e) {

                }


            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it opens HomePage with CLEAR_TOP, which
        // drops the activities above an existing HomePage in the task, and finishes this screen,
        // so any unsent images are lost.
        if(drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        else {
            Intent intent = new Intent(this, HomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_kycupload);
        // Installs CrashHandler as the process-wide default handler only when one isn't already
        // installed, so reopening this screen keeps the existing handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler()instanceof CrashHandler)){
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.statusBarColor)));
        // The title is passed as HTML so that a font tag can colour it white on the
        // status-bar-coloured background.
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+getResources().getString(R.string.kyc_upload)+"</font>"));
        String[] permissions = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
        };

        // Uses the same permission set and request code 1 as requestAppPermissions, so the answer
        // is handled the same way, by the default case.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
        requiredPermissions = new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};
        panNumberInput = findViewById(R.id.proof_pancard_no);
        aadhaarNumberInput = findViewById(R.id.proof_aadhaarcard_no);
        drivingNumberInput = findViewById(R.id.proof_driving_no);
        electionNumberInput = findViewById(R.id.proof_election_no);
        gstNumberInput = findViewById(R.id.proof_gst_no);
        aadhaarBackImage = findViewById(R.id.proof_aadhaarcardback_image);
        panImage = findViewById(R.id.proof_pancard_image);
        aadhaarImage = findViewById(R.id.proof_aadhaarcard_image);
        drivingImage = findViewById(R.id.proof_driving_image);
        electionImage = findViewById(R.id.proof_election_image);
        gstImage = findViewById(R.id.proof_gst_image);
        selfRadio = findViewById(R.id.rdbSelf);
        memberAutoComplete = findViewById(R.id.autoCompleteMember);
        memberLayout = findViewById(R.id.memberLayou);
        submitButton = findViewById(R.id.submitBtn);


        // The signed-in user is the default member. Only the member-picking controls below can
        // change this value.
        memberId = AppData.getUserId();
        // Member picking appears only when userLevel is exactly one below maxUserLevel. Example:
        // with maxUserLevel 5, only level 4 sees it, and every other level uploads for itself
        // using the id from AppData.
        if (AppSettings.userLevel ==AppSettings.maxUserLevel - 1) {
            memberLayout.setVisibility(View.VISIBLE);
            // When this returns null, the member layout is still visible but no adapter or
            // listeners are attached, so the radio button and the picker have no effect.
            memberList = fetchMemberList(this, "");
            if (memberList != null) {
                memberAdapter = new MemberAdapter(this, R.layout.autocompletetextview_layout, memberList);
                // Suggestions start showing after three typed characters.
                memberAutoComplete.setThreshold(3);
                memberAutoComplete.setAdapter(memberAdapter);
                selfRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking self restores the user's own id. Unchecking empties memberId,
                        // so submit fails with "Please Select Member" until a suggestion is
                        // tapped.
                        if (isChecked) {
                            memberAutoComplete.setVisibility(View.GONE);
                            memberId = AppData.getUserId();
                        } else {
                            memberAutoComplete.setVisibility(View.VISIBLE);
                            memberId = "";
                        }
                    }
                });
                memberAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        if (memberAdapter.getCount() > 0) {
                            try {

                                hideKeyboard(New_KYCUpload.this);
                                // The id comes from the adapter item at the tapped position.
                                // Typing a name without tapping a suggestion never sets memberId.
                                memberId = memberAdapter.getItem(position).getMemberId();
                            } catch (Exception e) {
                                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(New_KYCUpload.this));
                            }
                        }
                    }
                });
            }
        } else {
            memberLayout.setVisibility(View.GONE);
        }


        submitButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                try {


                    // The texts are not trimmed, so a field holding only spaces counts as filled
                    // for the checks below and is sent as typed.
                    String panNo = panNumberInput.getText().toString();
                    String aadhaarNo = aadhaarNumberInput.getText().toString();
                    String electionNo = electionNumberInput.getText().toString();
                    String gstNo = gstNumberInput.getText().toString();
                    String drivingNo = drivingNumberInput.getText().toString();

                    // Checks run in this order: PAN number, then at least one of Aadhaar,
                    // election, GST or driving number, then a PAN image, then a member picked when
                    // "self" is unchecked. Only the first failing check is reported.
                    if (panNo.length() <= 0) {
                        BasePage.showMessage(New_KYCUpload.this, "Enter Pan Number", R.drawable.error);
                        panNumberInput.requestFocus();
                    } else if (aadhaarNo.length() <= 0 && electionNo.length() <= 0 && gstNo.length() <= 0 && drivingNo.length() <= 0) {
                        BasePage.showMessage(New_KYCUpload.this, "Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.", R.drawable.error);
                        aadhaarNumberInput.requestFocus();
                    } else if (panImageData.equals("")) {
                        // The PAN image is the only required image. The other five slots may still
                        // be empty strings and are sent as they are.
                        BasePage.showMessage(New_KYCUpload.this, "Please Select Pan Card Image", R.drawable.error);
                        panImage.requestFocus();
                    } else if (memberId.equals("")) {
                        // In member-picking mode memberId can be empty here, after self was
                        // unchecked and no suggestion was tapped. In the other mode it keeps the
                        // AppData id.
                        BasePage.showMessage(New_KYCUpload.this, "Please Select Member", R.drawable.error);
                        memberAutoComplete.requestFocus();
                    } else {
                        // The arguments follow submitKyc's parameter order (PAN, Aadhaar,
                        // election, GST, driving), which differs from the order the fields are
                        // read above. A change on either side must keep the two aligned.
                        submitKyc(panNo, aadhaarNo, electionNo, gstNo, drivingNo);
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        // Each of the six image listeners asks for permissions, shows the source dialog and then
        // sets kycType. Because show() returns before the user picks, kycType is set before any
        // camera or crop result can arrive.
        panImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This may bring up the system permission dialog at the same moment as the source
                // dialog. The user's answer goes to request code 1.
                requestAppPermissions();
                showImageSourceDialog();
                kycType = "pancard";
            }
        });

        // Same handler for the Aadhaar front slot.
        aadhaarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAppPermissions();
                showImageSourceDialog();
                kycType = "aadhar";
            }
        });

        // Same handler for the Aadhaar back slot.
        aadhaarBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAppPermissions();
                showImageSourceDialog();
                kycType = "aadharback";
            }
        });

        // Same handler for the driving slot.
        drivingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAppPermissions();
                showImageSourceDialog();
                kycType = "driving";
            }
        });

        // Same handler for the election slot.
        electionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAppPermissions();
                showImageSourceDialog();
                kycType = "election";
            }
        });

        // Same handler for the GST slot.
        gstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAppPermissions();
                showImageSourceDialog();
                kycType = "gst";
            }
        });

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean cameraAccepted;
        boolean storageAccepted;
        String message;
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openImageCropper();
                    } else {
                        message = "Please Enable Storage Permissions";
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 100:
                if (grantResults.length > 0) {
                    cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && storageAccepted) {
                        openImageCropper();
                    } else {
                        message = "Please Enable Camera and Storage Permissions";
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void p(int requestCode, ArrayList<String> values) {

    }

}
