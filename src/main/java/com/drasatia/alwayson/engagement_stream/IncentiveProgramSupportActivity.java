/*
 * Shows whom to contact with questions about the incentive program, acting as the view for an
 * IncentiveProgramSupportPresenter. The presenter is created in onCreate and asked to load in
 * every onResume. init must have looked up the icon and text view before
 * setIncentiveProgramSupportText runs, because that method makes both visible and fills them with
 * the company name, phone and hours.
 */
package com.drasatia.alwayson.engagement_stream;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.presenters.IncentiveProgramSupportPresenter;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;
import com.drasatia.alwayson.engagement_stream.views.IncentiveProgramSupportView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

public class IncentiveProgramSupportActivity extends TimeoutActivity implements IncentiveProgramSupportView {
    private ImageView callSupportIcon;
    private TextView txtProgramName;
    IncentiveProgramSupportPresenter incentiveProgramSupportPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_incentive_support_layout);
        incentiveProgramSupportPresenter = new IncentiveProgramSupportPresenter(this);
    }

    @Override
    public void setupToolBar() {

        final Toolbar toolBar = (Toolbar) findViewById(R.id.alwayson_custom_toolbar);
        TextView titleTextView = (TextView) findViewById(R.id.custom_toolbar_text_view_title);
        titleTextView.setText(getResources().getString(R.string.txt_incentive_program_support));
        toolBar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void init() {
       this.callSupportIcon = findViewById(R.id.incentive_support_call_icon);
       this.txtProgramName = findViewById(R.id.incentive_support_program_name_text_view);
    }

    @Override
    public void setIncentiveProgramSupportText(final String supportCompanyName, final String supportPhone,final String supportHours){

        // The icon and the program text are set visible only here, once the support details have
        // arrived.
        callSupportIcon.setVisibility(View.VISIBLE);
        txtProgramName.setVisibility(View.VISIBLE);
        // The arguments go into the format string in the order company name, phone, hours.
        // TextHandler then sets the result as HTML with links.
        TextHandler.setHTMLTextWithLinks(getActivityContext(), txtProgramName,String.format(getString(R.string.txt_for_questions_related_to), supportCompanyName, supportPhone, supportHours));

    }

    /**
     * Shows error message
     */
    @Override
    public void showError() {
        final LoginUtility toastUtility = new LoginUtility();
        // Every failure shows the same generic server-error toast, whatever the cause.
        toastUtility.displayCustomErrorToast(this, getString(R.string.thats_weird), getString(R.string.txt_internal_server_error));
    }

    /**
     * Gets application context
     *
     * @return Application context
     */
    @Override
    public Context getAppContext() {
        return this.getApplicationContext();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), getString(R.string.loading), getString(R.string.please_wait));

    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is rebuilt if it is null so that the onResume call below always has one.
        if (incentiveProgramSupportPresenter == null) {
            incentiveProgramSupportPresenter = new IncentiveProgramSupportPresenter(this);
        }
        incentiveProgramSupportPresenter.onResume();
    }

    /**
     * To get view current view context
     * @return context of current view
     */
    @Override
    public Context getActivityContext() {
        return this;
    }
}
