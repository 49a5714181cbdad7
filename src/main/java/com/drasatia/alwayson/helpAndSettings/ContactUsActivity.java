/*
 * Contact-us screen with a tappable call image, a technical-assistance line with a phone number,
 * and the hours of operation. The Activity acts as the view for ContactUsPresenterImpl. onCreate
 * builds the presenter with this Activity and calls its onCreate. Tapping the image asks the
 * presenter to place the call. The IContactUsView methods here are the callbacks the presenter can
 * use to set up the toolbar, texts and progress dialog.
 */
package com.drasatia.alwayson.helpAndSettings;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.presenters.ContactUsPresenterImpl;
import com.drasatia.alwayson.engagement_stream.presenters.IContactUsPresenter;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.views.IContactUsView;
import com.drasatia.alwayson.login.TimeoutActivity;

/**
 * contact us activity contains -> call option and hours of operation
 */
public class ContactUsActivity extends TimeoutActivity implements IContactUsView{
    /**
     * Set by initHoursOfOperationTextView. Both hours setters need that method to have run first,
     * or this field is null.
     */
    private TextView txtHoursOfOperation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // The presenter is a local variable, and the click listener below keeps it reachable for
        // as long as the view exists.
        IContactUsPresenter contactUsPresenter = new ContactUsPresenterImpl (ContactUsActivity.this);
        contactUsPresenter.onCreate();
        View contactUsImage = findViewById(R.id.image_contact_us);
        contactUsImage.setOnClickListener(view -> contactUsPresenter.callTheContact());
    }

    @Override
    public void initHoursOfOperationTextView () {
        txtHoursOfOperation = (TextView) findViewById(R.id.txt_contact_hours_of_operation);
        // Linkify.ALL looks for web, email, phone and map patterns. The LinkMovementMethod is what
        // makes taps on those links respond.
        Linkify.addLinks(txtHoursOfOperation, Linkify.ALL);
        txtHoursOfOperation.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setDefaultHoursOfOperationText () {
        // The fallback hours text is HTML from a string resource, converted to styled text.
        Spanned spannedText=ESUtility.getSpannedFromHtml(getString(R.string.txt_contact_us_hours));
        txtHoursOfOperation.setText(spannedText);
    }

    @Override
    public void setConfiguredHoursOfOperationText (String text) {
        // The caller's text is also treated as HTML, so markup in it is rendered rather than shown
        // literally.
        Spanned spannedText=ESUtility.getSpannedFromHtml(text);
        txtHoursOfOperation.setText(spannedText);
    }

    @Override
    public void setUpToolbar (){
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(getString(R.string.help_title_contact_us));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener
                (v -> finish());
    }

    @Override
    public void setContactUsText (String phoneNumber) {
        TextView textViewContactUs = (TextView) findViewById(R.id.txt_contact_contact_us);
        // The phone number fills the placeholder in the assistance string resource.
        textViewContactUs.setText(getString(R.string.txt_for_tech_assistance, phoneNumber));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen records a new "Contact Us" view.
        TealiumUtility.triggerView(this, "Contact Us");
    }

    @Override
    public Context getAppContext () {
        // Derived from the Activity returned by getActivityContext.
        return getActivityContext().getApplicationContext();
    }

    @Override
    public void showProgress () {
        // Shows the dialog with an empty title and an empty message.
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), "", "");
    }

    @Override
    public void dismissProgress () {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public Context getActivityContext () {
        // Returns the Activity itself. The context, progress-dialog and app-context methods all go
        // through it.
        return this;
    }
}
