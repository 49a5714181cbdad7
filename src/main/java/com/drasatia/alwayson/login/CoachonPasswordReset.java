package com.drasatia.alwayson.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.databinding.ActivityCoachonPasswordResetBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.utility.AsyncTaskListener;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Password reset opened from the link a coach sends: the user named in the link is looked up
 * (ResetLinkUserLookupTask), then the code from the message and a new password reset it
 * (PasswordResetTask).
 */
public class CoachonPasswordReset extends AppCompatActivity {

    final String TAG = "CoachonPasswordReset";
    Uri uri;
    private ActivityCoachonPasswordResetBinding binding;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoachonPasswordResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        uri = getIntent().getData();
        setViewsEnabled(false);
        binding.pwdresetBtnSubmit.setOnClickListener(v -> submit());
        if (uri != null) {
            run(new ResetLinkUserLookupTask(this));
        }
    }

    @Override
    protected void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    /** The user of the link is known: the form opens with the user name filled in. */
    void enableViews(Uri uri) {
        binding.pwdresetEtUname.setText(uri.getQueryParameter(getString(R.string.coachon_pwd_reset_uname)));
        setViewsEnabled(true);
        binding.pwdresetEtUname.setEnabled(false);
    }

    private void setViewsEnabled(boolean enabled) {
        for (View view : new View[]{binding.pwdresetEtUname, binding.pwdresetEtOtp, binding.pwdresetEtPwd,
                binding.pwdresetEtConfirmPwd, binding.pwdresetBtnSubmit}) {
            view.setEnabled(enabled);
        }
    }

    private void submit() {
        String password = binding.pwdresetEtPwd.getText().toString();
        binding.pwdresetEtPwd.setError(ESUtility.isPasswordCriteriaMet(password) ? null : getString(R.string.txt_error_message_password));
        binding.pwdresetEtConfirmPwd.setError(password.equals(binding.pwdresetEtConfirmPwd.getText().toString())
                ? null : getString(R.string.error_confirmation_password_message));
        if (binding.pwdresetEtPwd.getError() == null && binding.pwdresetEtConfirmPwd.getError() == null) {
            run(new PasswordResetTask(this));
        }
    }

    /** The body of the reset: the user, the code received and the new password. */
    JSONObject getPasswordObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("username", binding.pwdresetEtUname.getText().toString().trim());
            object.put("otp", binding.pwdresetEtOtp.getText().toString().trim());
            object.put("new_password", binding.pwdresetEtPwd.getText().toString());
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Password object creation failed");
        }
        return object;
    }

    /** Shows the task's progress, does its work off the main thread and hands the status back. */
    private void run(AsyncTaskListener task) {
        task.showProgressDialog();
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Response response = task.doInBackground();
            main.post(() -> task.onPostExecute(response == null ? 0 : response.getResponseCode()));
        });
    }
}
