// Stand-in for androidx.activity.result.contract.ActivityResultContracts, merged by kind (minified name):
// 1 CreateDocument("image/jpeg"), 2 PickVisualMedia, 3 RequestMultiplePermissions, 4 RequestPermission,
// 6 TakePicture.
package androidx.fragment.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.LinkedHashMap;

public final class c0_2 extends p6.b_2 {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int a;

    public c0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Intent a(Context context, Object input) {
        switch (a) {
            case 1:
                return new Intent(Intent.ACTION_CREATE_DOCUMENT)
                        .setType("image/jpeg")
                        .putExtra(Intent.EXTRA_TITLE, (String) input);
            case 2:
                return pickIntent(input);
            case 3:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, (String[]) input);
            case 4:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{(String) input});
            case 6:
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input);
            default:
                throw new IllegalStateException("unknown contract kind " + a);
        }
    }

    @Override
    public final Object C(Intent data, int resultCode) {
        boolean ok = resultCode == Activity.RESULT_OK;
        switch (a) {
            case 1:
                return ok && data != null ? data.getData() : null;
            case 2:
                return ok && data != null ? pickedUri(data) : null;
            case 3: {
                LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
                if (!ok || data == null) {
                    return result;
                }
                String[] permissions = data.getStringArrayExtra(EXTRA_PERMISSIONS);
                int[] grants = data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
                if (permissions == null || grants == null) {
                    return result;
                }
                for (int i = 0; i < Math.min(permissions.length, grants.length); i++) {
                    result.put(permissions[i], grants[i] == 0);
                }
                return result;
            }
            case 4: {
                int[] grants = ok && data != null ? data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS) : null;
                if (grants != null) {
                    for (int grant : grants) {
                        if (grant == 0) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 6:
                return ok;
            default:
                throw new IllegalStateException("unknown contract kind " + a);
        }
    }

    private static Intent pickIntent(Object request) {
        e.d_2 mediaType = ((app.activityresult.PickVisualMediaRequest) request).mediaType;
        e.a_2 tab = ((app.activityresult.PickVisualMediaRequest) request).defaultTab;
        // Only the media type e.c.a gets a MIME type; any other leaves mime null and is offered as
        // images and videos both, whereas the library gives video-only and single-MIME-type
        // requests their own type.
        String mime = mediaType == e.c.a ? "image/*" : null;
        boolean photoPicker = Build.VERSION.SDK_INT >= 33
                || Build.VERSION.SDK_INT >= 30 && c0.q0.C() >= 2;
        if (photoPicker) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            if (mime != null) {
                intent.setType(mime);
            }
            if (tab == e.a_2.a && Build.VERSION.SDK_INT >= 35) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_LAUNCH_TAB, MediaStore.PICK_IMAGES_TAB_IMAGES);
            }
            return intent;
        }
        // Without the platform photo picker this goes straight to ACTION_OPEN_DOCUMENT; the
        // library first tries the system fallback picker and then the Play services picker where
        // the device offers one.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        if (mime != null) {
            intent.setType(mime);
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        return intent;
    }

    private static Uri pickedUri(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            return uri;
        }
        ClipData clip = data.getClipData();
        return clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getUri() : null;
    }
}
