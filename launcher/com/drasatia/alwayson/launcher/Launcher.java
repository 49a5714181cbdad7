package com.drasatia.alwayson.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start command (see the README and ./start): starts the app under Robolectric against the
 * stand-in server and applies the steps of the file named by -Dsteps, one per line (tap, type,
 * back, wait, restart, advance; # starts a comment). After each step it prints the screen in
 * front and draws it to target/screens/NN.png. With no steps file it shows the first screen.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        Driver app = Driver.start();
        File screens = new File("target/screens");
        System.out.println("> start");
        show(app, new File(screens, "00.png"));
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) {
            return;
        }
        List<String> lines = Files.readAllLines(Paths.get(steps));
        app.setStepsFolder(new File(steps).getAbsoluteFile().getParentFile());
        int n = 0;
        for (String line : lines) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            n++;
            // the step's own output (a control not tapped, the requests) follows its line
            System.out.println("> " + line.trim());
            app.step(line);
            show(app, new File(screens, String.format("%02d.png", n)));
        }
    }

    private static void show(Driver app, File png) {
        System.out.print(app.screen());
        if (app.snapshot(png)) {
            System.out.println("   (drawn to " + png.getPath() + ")");
        }
    }
}
