package app.activity.listeners;

import com.telterex.adblockvpn.MainActivity;

public final class ActivityResultListener implements androidx.activity.result.b_2 {
    public static final ActivityResultListener INSTANCE = new ActivityResultListener();

    @Override
    public final void a(Object object) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
        int state = MainActivity.INITIAL_STATE;
    }
}
