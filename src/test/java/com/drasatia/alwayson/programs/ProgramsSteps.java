package com.drasatia.alwayson.programs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetProgramFilter;
import com.drasatia.alwayson.launcher.Driver;

import java.util.function.Consumer;

/** The start path's steps the programs tests begin with, and the sections they open. */
final class ProgramsSteps {
    private ProgramsSteps() {
    }

    /** Starts the app past its introduction, signs the seeded member in, creates the PIN 1234, accepts the terms and skips the notification prompt. */
    static Driver signedIn() {
        return signedIn(app -> { });
    }

    /** As signedIn(), with the member's data on the server changed first by the test. */
    static Driver signedIn(Consumer<Driver> seed) {
        // a new process: the programs list's in-memory cache and filter start empty
        ProgramsCache.INSTANCE.clear();
        BottomSheetProgramFilter.categoriesList.clear();
        Driver app = Driver.start();
        seed.accept(app);
        app.tap("txt_skip_pre_intro");
        app.type("login_username_edit_text", "alex.morgan");
        app.type("login_password_edit_text", "Wellness#2026");
        app.tap("login_sign_in");
        app.settle(30000);
        for (int i = 0; i < 2; i++) {
            for (String key : new String[]{"btn_one", "btn_two", "btn_three", "btn_four"}) {
                app.tap(key);
            }
            app.advance(1);
        }
        app.type("edtxt_user_initials", "AM");
        app.tap("tos_accept_text");
        app.settle(30000);
        app.tap("\"Skip\"");
        app.settle(30000);
        return app;
    }

    /** Taps the view of the id name in the tile, row or card that shows the text. */
    static void tapIn(Driver app, String text, String idName) {
        in(app, text, idName).performClick();
        app.settle(30000);
    }

    /** Types into the field of the id name in the card that shows the text (cards may repeat a layout, and so its ids). */
    static void typeIn(Driver app, String text, String idName, String value) {
        ((EditText) in(app, text, idName)).setText(value);
        app.settle(30000);
    }

    /** The view of the id name in the tile, row or card that shows the text. */
    private static View in(Driver app, String text, String idName) {
        Activity screen = app.foreground();
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no text " + text + "\n" + app.screen());
        }
        while (view.getParent() instanceof View && view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().trim().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a section from the home screen's "More" menu: its item of that name. */
    static void openFromMore(Driver app, String item) {
        app.tap("\"More\"");
        app.tap("\"" + item + "\"");
        app.settle(30000);
    }

    /** Opens a section that no menu or push opens (see the README) over the home screen, by its extra "selectedItem". */
    static void openSection(Driver app, Intent extras) {
        Activity home = app.foreground();
        home.startActivity(new Intent(home, FanButtonContentActivity.class).putExtras(extras));
        app.settle(30000);
    }
}
