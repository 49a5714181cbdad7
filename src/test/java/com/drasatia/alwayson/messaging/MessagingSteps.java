package com.drasatia.alwayson.messaging;

import com.drasatia.alwayson.launcher.Driver;

/** The start path's steps the messaging tests begin with (see steps/start-pin.txt). */
final class MessagingSteps {
    private MessagingSteps() {
    }

    /**
     * Starts the app, skips the intro, signs the seeded member in, creates the PIN 1234, accepts
     * the terms and skips the notification permission's intro.
     */
    static Driver signedIn() {
        Driver app = Driver.start();
        app.tap("txt_skip_pre_intro");
        app.type("login_username_edit_text", "alex.morgan");
        app.type("login_password_edit_text", "Wellness#2026");
        app.tap("login_sign_in");
        app.settle(30000);
        pin(app);
        pin(app);
        app.type("edtxt_user_initials", "AM");
        app.tap("tos_accept_text");
        app.settle(30000);
        app.tap("\"Skip\""); // the notification permission's intro
        app.settle(30000);
        return app;
    }

    /** Enters the PIN 1234 on the PIN screen. */
    static void pin(Driver app) {
        for (String key : new String[]{"btn_one", "btn_two", "btn_three", "btn_four"}) {
            app.tap(key);
        }
        app.advance(1); // the PIN screen checks the code half a second after the fourth digit
        app.settle(30000);
    }

    /** Opens "Settings" from the footer's "More" menu: the profile and settings screen. */
    static void settings(Driver app) {
        app.tap("\"More\"");
        app.tap("\"Settings\"");
        app.settle(30000);
    }
}
