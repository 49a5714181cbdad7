package com.drasatia.alwayson.programs;

import android.app.Activity;
import android.content.Intent;

import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.launcher.Driver;

/** The start path's steps the programs tests begin with, and the sections they open. */
final class ProgramsSteps {
    private ProgramsSteps() {
    }

    /** Starts the app, signs the seeded member in, creates the PIN 1234 and accepts the terms. */
    static Driver signedIn() {
        Driver app = Driver.start(); app.tap("txt_skip_pre_intro");
        app.type("login_username_edit_text", "alex.morgan");
        app.type("login_password_edit_text", "Wellness#2026");
        app.tap("login_sign_in");
        app.settle(30000);
        for (int i = 0; i < 2; i++) {
            for (String key : new String[]{"btn_one", "btn_two", "btn_three", "btn_four"}) {
                app.tap(key);
            }
            app.settle(30000);
        }
        app.type("edtxt_user_initials", "AM");
        app.tap("tos_accept_text");
        app.settle(30000);
        return app;
    }

    /** Opens a section over the home screen as the home menu does (extra "selectedItem"). */
    static void openSection(Driver app, Intent extras) {
        Activity home = app.foreground();
        home.startActivity(new Intent(home, FanButtonContentActivity.class).putExtras(extras));
        app.settle(30000);
    }
}
