package com.drasatia.alwayson.engagement_stream;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.drasatia.alwayson.common.ImageOrientationUtil;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.AppState;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.core.preferences.wrappers.AlwaysOnPreferences;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Loads, rotates, crops and stores the profile picture as PNG files under the app's external files
 * folder. The current file name is kept in the static currentStoredImageName, which all instances
 * share.
 */
public class ImageUtility {
    private  final String TAG = getClass().getSimpleName();

    public final static int REQUEST_READ = 0;
    public final static int REQUEST_CAMERA_AND_WRITE = 1;
    public static final int CAMERA_REQ_CODE = 1;
    public static final int GALLERY_REQ_CODE = 2;
    public static final int PIC_CROP = 3;

    /**
     * Default Directory name where images are saved.
     */
    public String imageFolderName = ".AlwaysOn";

    /**
     * Default image format
     */
    public String imageFormat = ".png";

    /**
     * Constant for avatar dimension
     */
    public static final int AVATAR_DIMENSION = 400;

    /**
     * Current image name that user has selected
     */
    public static String currentStoredImageName = "";

    public ImageUtility() {
    }

    /**
     * Computes the square crop dimension for a rectangular bitmap.
     *
     * @param bitmapImage bitmap image to crop.
     * @return int crop dimension.
     */
    public static int getSquareCropDimension(Bitmap bitmapImage) {
        // The shorter side capped at AVATAR_DIMENSION, so images are never scaled up: 1200 x 800
        // gives 400, and 300 x 500 gives 300.
        int dimension = Math.min(bitmapImage.getWidth(), bitmapImage.getHeight());
        //if the original image is larger than AVATAR_DIMENSION x AVATAR_DIMENSION,
        //resize avatar to have AVATAR_DIMENSION x AVATAR_DIMENSION
        dimension = Math.min(dimension, AVATAR_DIMENSION);
        return dimension;
    }

    /**
     * Retrieves the square bitmap thumbnail
     *
     * @param bitmapImage Image whose thumbnail is required
     * @return Bitmap squared cropped thumbnail of the provided image
     */
    public static Bitmap getBitmapThumbnail(Bitmap bitmapImage) {
        int dimension = getSquareCropDimension(bitmapImage);
        // extractThumbnail crops the centre and scales it, so 1200 x 800 becomes a 400 x 400
        // square taken from the middle.
        return ThumbnailUtils.extractThumbnail(bitmapImage, dimension, dimension);
    }

    /**
     * Rotate the provided bitmap image
     * @param source Bitmap source file
     * @param angle Angle of rotation which 0 to 360
     * @return Bitmap rotated image
     */
    public static Bitmap rotate(Bitmap source, int angle) {
        int width = source.getWidth();
        int height = source.getHeight();

        Matrix matrix = new Matrix();
        // For 90 or 270 degrees the result has width and height swapped. The last createBitmap
        // argument smooths the transformed pixels.
        matrix.postRotate(angle);
        // rotating bitmap
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }

    /**
     * Convert the bitmap image as bytes
     * @param file where to store the image bytes
     * @param bitmap Bitmap Source of image
     */
    public void convertIntoByteArray(final File file, final Bitmap bitmap) {
        // Errors are logged and not rethrown, so callers cannot tell whether the file was written.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(getBytesFromBitmap(bitmap));
            fileOutputStream.close();
        } catch (final FileNotFoundException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting image to byte array");
        } catch (final IOException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting image to byte array");
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (final IOException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting image to byte array");
                }
            }
        }
    }

    /**
     * Convert Bitmap to byte
     *
     * @param bm Bitmap
     * @return byte[] Created array
     */
    public byte[] getBytesFromBitmap(Bitmap bm) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Function returns orientation of provided image
     * @param context Context
     * @param photoUri Uri Current image Uri
     * @return int Rotation degree
     */
    public int getRotationInDegrees(final Context context, final Uri photoUri) {
        return ImageOrientationUtil.getExifRotation(
                ImageOrientationUtil.getFromMediaUri(context, context.getContentResolver(), photoUri));
    }

    /**
     * Returns bitmap using image name
     *
     * @param imageName Current image name
     * @return Bitmap
     */
    public Bitmap getBitmapWithImageName(Context context, String imageName) {
        // Decodes the stored file at full size, then returns it cut to a centred square of at most
        // AVATAR_DIMENSION.
        return getBitmapThumbnail(BitmapFactory.decodeFile(getImgProfilePicURI(context, imageName).getAbsolutePath()));
    }

    /**
     * Returns encoded string from provided image
     *
     * @param bitmapImage Bitmap Current bitmap
     * @return String Encoded string from image
     */
    public String getEncodedBitmap(Bitmap bitmapImage) {
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so whatever decodes
        // this string must accept line breaks.
        return Base64.encodeToString(getBytesFromBitmap(bitmapImage), Base64.DEFAULT);
    }

    /**
     * This method is responsible for call gallery activity picker
     *
     * @param pickMedia ActivityResultLauncher<PickVisualMediaRequest> instance
     * @param context   Context
     */
    public void launchImagePicker(ActivityResultLauncher<PickVisualMediaRequest> pickMedia, Context context) {
        // The app state is marked active before the picker takes the foreground.
        keepAppActive();
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType((ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE))
                .build());


    }

    /**
     * Writes app_state 1 to the encrypted preferences and sets the same state through
     * AlwaysOnPreferences. apply() stores the value in the background.
     */
    private void keepAppActive() {
        SharedPreferences alwayOnEncSharedPreferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        SharedPreferences.Editor encryptedEditor;
        encryptedEditor = alwayOnEncSharedPreferences.edit();
        encryptedEditor.putInt("app_state", 1);
        encryptedEditor.apply();
        AlwaysOnPreferences.INSTANCE.setAppState(AppState.APP_ACTIVE_STATE.getId());

    }

    public void handleImage(Uri uri, Context context) {
        Log.d(TAG, uri.toString());
        try {
            Date date = new Date();
            // The name is the current time in milliseconds as text, so every pick gets a new file.
            // It is set before decoding and stays set even if decoding fails.
            this.currentStoredImageName = "" + date.getTime();
            Bitmap bitmap = loadFromUri(context, uri);
            if (bitmap == null) {
                return;
            }
            int rotationDegree = getRotationInDegrees(context, uri);
            bitmap = rotate(bitmap, rotationDegree);
            File file = context.getExternalFilesDir(imageFolderName);
            if (!file.exists()) {
                file.mkdir();
            }
            // The final path is <external files>/.AlwaysOn/<milliseconds>.png.
            File imgFile = new File(file, this.currentStoredImageName + this.imageFormat);
            file.createNewFile();
            convertIntoByteArray(imgFile, bitmap);
        } catch (IOException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching image from gallery");
        }
    }

    /**
     * This method launch Intent to capture photos from selected
     * Camera on the device
     *
     * @param context Context
     */
    public void launchCameraIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Clearing the name makes getCameraIntent allocate a new file, so a capture never
            // overwrites the previous picture. The context must be an Activity for the cast below.
            // Without a camera feature nothing is launched.
            this.currentStoredImageName = "";
            Intent intent = getCameraIntent(context);
            ((Activity) context).startActivityForResult(intent, CAMERA_REQ_CODE);
        }
    }

    /**
     * Process Camera request
     *
     * @param context          Current context
     * @param currentImageName Image name that's selected currently
     * @throws FileNotFoundException Exception is thrown when avatar is not available
     */
    public void processCameraRequest(Context context, String currentImageName) throws FileNotFoundException {
        // The rotation is read from the saved file before the file is rewritten. The PNG written
        // back has no EXIF orientation, so a second call would read no rotation and would not turn
        // the photo again.
        final int rotationInDegrees = getRotationInDegrees(context, Uri.fromFile(getImgProfilePicURI(context, currentImageName)));
        InputStream inputStream = context.getContentResolver().openInputStream(Uri.fromFile(getImgProfilePicURI(context, currentImageName)));
        Bitmap photo;
        try {
            photo = BitmapFactory.decodeStream(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while closing camera image stream");
                }
            }
        }
        photo = rotate(photo, rotationInDegrees);
        convertIntoByteArray(getImgProfilePicURI(context, currentImageName), photo);
    }

    /**
     * Responsible to create camera and call for capturing photos
     *
     * @param context Current context
     * @return Intent
     */
    public Intent getCameraIntent(Context context) {
        // If currentStoredImageName is empty, getImgProfilePicURI assigns a new name here as a
        // side effect, and later steps reuse that name. The authority must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri photoURI = FileProvider.getUriForFile(context,
                "com.drasatia.alwayson.provider",
                getImgProfilePicURI(context, currentStoredImageName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        return intent;
    }

    /**
     * This method is used to retrive bitmap file from provided
     * URI path
     *
     * @param context  Current context
     * @param photoUri Current photo Uri
     * @return Bitmap instance
     */
    public Bitmap loadFromUri(final Context context, final Uri photoUri) {
        // Returns null when the content cannot be read; the error is only logged. ImageDecoder
        // needs API 28, hence the check for an SDK above 27.
        Bitmap image = null;
        try {
            // check version of Android on device
            if (Build.VERSION.SDK_INT > 27) {
                // on newer versions of Android, use the new decodeBitmap method
                final ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), photoUri);
                image = ImageDecoder.decodeBitmap(source);
            } else {
                // support older versions of Android by using getBitmap
                image = MediaStore.Images.Media.getBitmap(context.getContentResolver(), photoUri);
            }
        } catch (IOException i) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while loading bitmap from URI " + i.getLocalizedMessage());
        }
        return image;
    }

    /**
     * Get an image URI from image name
     *
     * @param context   use context to get image
     * @param imageName current selected image name
     * @return image uri
     */
    public File getImgProfilePicURI(Context context, String imageName) {
        // A blank or whitespace-only name creates a new timestamped name, stores it in
        // currentStoredImageName and returns a file for it. Any other name maps to <external
        // files>/.AlwaysOn/<name>.png. A null name throws inside the try, so the folder itself is
        // returned instead of a file.
        File file;
        try {
            if (imageName.trim().length() == 0) {
                file = context.getExternalFilesDir(imageFolderName);
                if (!file.exists()) {
                    file.mkdir();
                }
                Date date = new Date();
                this.currentStoredImageName = "" + date.getTime();
                file = new File(file, this.currentStoredImageName + this.imageFormat);
            } else {
                file = new File(context.getExternalFilesDir(imageFolderName), imageName + this.imageFormat);
            }
            return file;
        } catch (Exception e) {
            return context.getExternalFilesDir(this.imageFolderName);
        }
    }

    /**
     * Cropping the selected image
     * Method invoked for bringing user in crop preview activity to set the profile picture
     */
    public void cropProfilePic(Context context, ImageView imageView) {
        try {
            Intent imageCropIntent = getCropIntent(context);
            ((Activity) context).startActivityForResult(imageCropIntent, PIC_CROP);
        }
        catch(ActivityNotFoundException anfe) {
            // This branch runs when no app handles the crop action and shows the uncropped image
            // instead. ImageView ignores a URI equal to the one it already shows, so it is cleared
            // first to force a reload of the file.
            imageView.setImageURI(null);
            imageView.setImageURI(Uri.fromFile(getImgProfilePicURI(context, currentStoredImageName)));
        }
    }

    /**
     * Gives crop intent to crop image
     *
     * @param context used for getting intent
     * @return Intent
     */
    public Intent getCropIntent(Context context) {
        // Asks for a 1:1 crop scaled to 400 x 400, the same size as AVATAR_DIMENSION. The result
        // is written back to the same URI, so the cropped image replaces the source file.
        Uri photoURI = FileProvider.getUriForFile(context,
                "com.drasatia.alwayson.provider",
                getImgProfilePicURI(context, currentStoredImageName));
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.setDataAndType(photoURI, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 400);
        cropIntent.putExtra("outputY", 400);

        cropIntent.putExtra("return-data", true);
        cropIntent.putExtra("output", photoURI);
        return cropIntent;
    }
}
