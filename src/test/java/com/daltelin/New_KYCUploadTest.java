/*
 * Tests the KYC upload form after a login through TestService. pickPanImage walks the gallery
 * route for the PAN image: the chooser dialog, the permission grant, then the returned file.
 * submit waits for the dialog that a click ends with. The tests cover an accepted upload, the
 * order of the input checks, and a refused upload.
 */
package com.daltelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import com.squareup.picasso.PicassoProvider;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.TestService;

@RunWith(RobolectricTestRunner.class)
public class New_KYCUploadTest {

    private New_KYCUpload screen;

    @Before
    public void open() {
        // Robolectric creates no content provider from the manifest: Picasso's is set up as the platform would
        Robolectric.setupContentProvider(PicassoProvider.class, "com.daltelin.com.squareup.picasso");
        TestService.start();
        TestService.login();
        // setup() resumes the screen, so its views can be found and clicked.
        screen = Robolectric.buildActivity(New_KYCUpload.class).setup().get();
    }

    private void fill(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks a JPEG file as the PAN image through the gallery: permission, cropper, its result. */
    private void pickPanImage() throws IOException {
        screen.findViewById(R.id.proof_pancard_image).performClick();
        // Index 1 of the chooser dialog is taken as the gallery entry, so reordering that list
        // breaks this helper.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity activity = shadowOf(screen);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, activity.getLastRequestedPermission().requestedPermissions[0]);
        // The grant is delivered with request code 200 as if the user had allowed it.
        screen.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        File file = new File(screen.getCacheDir(), "pan.jpg");
        // A real 40 by 30 JPEG is written so the screen gets a decodable image, not just a path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The picked file comes back as the result of the last activity started for result.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    /** Clicks submit and returns the message of the dialog it ends with. */
    private String submit() {
        // The dialog showing before the click is remembered, so an earlier message cannot end the
        // wait.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.submitBtn).performClick();
        TestService.waitFor(() -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            // The progress dialog and dismissed dialogs are skipped; only the new message dialog
            // counts.
            return shown != before && !(shown instanceof ProgressDialog) && shown.isShowing();
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void acceptedUploadClearsTheFormAndItsImages() throws IOException {
        fill(R.id.proof_pancard_no, "ABCDE1234F");
        fill(R.id.proof_aadhaarcard_no, "123412341234");
        pickPanImage();
        String message = submit();
        assertTrue(message, message.startsWith("KYC of member M1001 received: PAN ABCDE1234F, Aadhaar 123412341234"));
        // After success the PAN field is cleared.
        assertEquals("", ((EditText) screen.findViewById(R.id.proof_pancard_no)).getText().toString());

        fill(R.id.proof_pancard_no, "ABCDE1234F");
        fill(R.id.proof_aadhaarcard_no, "123412341234");
        // The chosen image is cleared too: refilling only the numbers now fails at the image
        // check.
        assertEquals("Please Select Pan Card Image", submit());
    }

    @Test
    public void eachInputCheckStopsTheSubmit() {
        // The checks run in a fixed order: PAN number, then one of the other IDs, then the PAN
        // image. Each submit shows only the first failing check.
        assertEquals("Enter Pan Number", submit());
        fill(R.id.proof_pancard_no, "ABCDE1234F");
        assertEquals("Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.", submit());
        // A GST number alone satisfies the second check.
        fill(R.id.proof_gst_no, "27ABCDE1234F1Z5");
        assertEquals("Please Select Pan Card Image", submit());
    }

    @Test
    public void refusedUploadShowsTheServiceMessageAndKeepsTheForm() throws IOException {
        fill(R.id.proof_pancard_no, "ABCDE12345");
        fill(R.id.proof_driving_no, "DL0420110012345");
        pickPanImage();
        assertEquals("Invalid PAN number ABCDE12345", submit());
        // A refused upload leaves the form as it was, unlike the accepted case above.
        assertEquals("ABCDE12345", ((EditText) screen.findViewById(R.id.proof_pancard_no)).getText().toString());
    }
}
