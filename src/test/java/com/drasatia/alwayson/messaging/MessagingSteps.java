package com.drasatia.alwayson.messaging;

import com.drasatia.alwayson.launcher.Driver;

/** The start path's steps the messaging tests begin with (see steps/start-pin.txt). */
final class MessagingSteps {
    private MessagingSteps() {
    }

    /** Starts the app, signs the seeded member in, creates the PIN 1234 and accepts the terms. */
    static Driver signedIn() {
        Driver app = Driver.start(); app.tap("txt_skip_pre_intro");
        app.type("login_username_edit_text", "alex.morgan");
        app.type("login_password_edit_text", "Wellness#2026");
        app.tap("login_sign_in");
        app.settle(30000);
        pin(app);
        pin(app);
        app.type("edtxt_user_initials", "AM");
        app.tap("tos_accept_text");
        app.settle(30000);
        return app;
    }

    /** Enters the PIN 1234 on the PIN screen. */
    static void pin(Driver app) {
        for (String key : new String[]{"btn_one", "btn_two", "btn_three", "btn_four"}) {
            app.tap(key);
        }
        app.settle(30000);
    }
}
