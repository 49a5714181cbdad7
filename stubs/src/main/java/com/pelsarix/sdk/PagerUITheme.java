/*
 * Holds a set of UI theme settings that cannot change once built: button, font, chat, toolbar,
 * status bar and navigation bar configs, plus an accent color. These settings are written to and
 * read from a Parcel in one fixed order. Builder fills any setting left unset with the same
 * defaults that defaultTheme uses, and it takes the chat default from the Context it was given.
 */
package com.pelsarix.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A data type to hold theme parameters for {@link Pager} ui elements.
 * <p>
 * This class is imutable.
 */
public final class PagerUITheme implements Parcelable {
    private final static int DEFAULT_ACCENT_COLOR = Color.parseColor("#0D47A1");

    public static final Creator<PagerUITheme> CREATOR =
            new Creator<PagerUITheme>() {
                @Override
                public PagerUITheme createFromParcel(Parcel source) {
                    return new PagerUITheme(source);
                }

                @Override
                public PagerUITheme[] newArray(int size) {
                    return new PagerUITheme[size];
                }
            };

    private final PagerUIConfigButton configButton;
    private final int accentColor;
    private final PagerUIConfigFont pagerUIConfigFont;
    private final PagerUIConfigChat pagerUIConfigChat;
    private final PagerUIConfigToolbar pagerUIConfigToolbar;
    private final PagerUIConfigStatusBar pagerUIConfigStatusBar;
    private final PagerUIConfigNavBar pagerUIConfigNavBar;

    PagerUITheme(Parcel in) {
        this.configButton = in.readParcelable(PagerUIConfigButton.class.getClassLoader());
        this.accentColor = in.readInt();
        this.pagerUIConfigFont = in.readParcelable(PagerUIConfigFont.class.getClassLoader());
        this.pagerUIConfigChat = in.readParcelable(PagerUIConfigChat.class.getClassLoader());
        this.pagerUIConfigToolbar = in.readParcelable(PagerUIConfigToolbar.class.getClassLoader());
        this.pagerUIConfigStatusBar = in.readParcelable(PagerUIConfigStatusBar.class.getClassLoader());
        this.pagerUIConfigNavBar = in.readParcelable(PagerUIConfigNavBar.class.getClassLoader());
    }

    private PagerUITheme(PagerUIConfigButton configButton, int accentColor,
                         PagerUIConfigFont fonts, PagerUIConfigChat pagerUIConfigChat,
                         PagerUIConfigToolbar pagerUIConfigToolbar, PagerUIConfigStatusBar pagerUIConfigStatusBar, PagerUIConfigNavBar pagerUIConfigNavBar) {
        this.configButton = configButton;
        this.accentColor = accentColor;
        this.pagerUIConfigFont = fonts;
        this.pagerUIConfigChat = pagerUIConfigChat;
        this.pagerUIConfigToolbar = pagerUIConfigToolbar;
        this.pagerUIConfigStatusBar = pagerUIConfigStatusBar;
        this.pagerUIConfigNavBar = pagerUIConfigNavBar;
    }

    static PagerUITheme create(PagerUIConfigButton configButton, Integer accentColor,
                               PagerUIConfigFont fonts, PagerUIConfigChat pagerUIConfigChat,
                               PagerUIConfigToolbar pagerUIConfigToolbar, PagerUIConfigStatusBar pagerUIConfigStatusBar, PagerUIConfigNavBar pagerUIConfigNavBar) {
        return new PagerUITheme(configButton, accentColor, fonts, pagerUIConfigChat,
                pagerUIConfigToolbar, pagerUIConfigStatusBar, pagerUIConfigNavBar);
    }

    static PagerUITheme defaultTheme(Context context) {
        PagerUIConfigButton configButton = PagerUIConfigButton.defaultButtonConfig();
        PagerUIConfigFont pagerUIConfigFont = PagerUIConfigFont.useSystemFont();
        PagerUIConfigChat pagerUIConfigChat = PagerUIConfigChat.createDefaultChatConfig(context);
        PagerUIConfigToolbar pagerUIConfigToolbar = PagerUIConfigToolbar.createDefaultToolbarConfig();
        PagerUIConfigStatusBar pagerUIConfigStatusBar = PagerUIConfigStatusBar.createDefaultStatusBarConfig();
        PagerUIConfigNavBar pagerUIConfigNavBar = PagerUIConfigNavBar.createDefaultNavBarConfig();

        return PagerUITheme.create(configButton, DEFAULT_ACCENT_COLOR, pagerUIConfigFont,
                pagerUIConfigChat, pagerUIConfigToolbar, pagerUIConfigStatusBar, pagerUIConfigNavBar);
    }

    public int accentColor() {
        return accentColor;
    }

    public PagerUIConfigButton configButton() {
        return configButton;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PagerUIConfigChat pagerUIConfigChat() {
        return pagerUIConfigChat;
    }

    public PagerUIConfigFont pagerUIConfigFont() {
        return pagerUIConfigFont;
    }

    public PagerUIConfigNavBar pagerUIConfigNavBar() {
        return pagerUIConfigNavBar;
    }

    public PagerUIConfigStatusBar pagerUIConfigStatusbar() {
        return pagerUIConfigStatusBar;
    }

    public PagerUIConfigToolbar pagerUIConfigToolbar() {
        return pagerUIConfigToolbar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.configButton, flags);
        dest.writeInt(this.accentColor);
        dest.writeParcelable(this.pagerUIConfigFont, flags);
        dest.writeParcelable(this.pagerUIConfigChat, flags);
        dest.writeParcelable(this.pagerUIConfigToolbar, flags);
        dest.writeParcelable(this.pagerUIConfigStatusBar, flags);
        dest.writeParcelable(this.pagerUIConfigNavBar, flags);
    }

    /**
     * Useful class to define and construct a {@link PagerUITheme}.
     */
    public static final class Builder {
        private final Context context;
        private PagerUIConfigButton pagerUIConfigButton;
        private Integer accentColor = null;
        private PagerUIConfigChat pagerUIConfigChat;
        private PagerUIConfigFont pagerUIConfigFont;
        private PagerUIConfigToolbar pagerUIConfigToolbar;
        private PagerUIConfigStatusBar pagerUIConfigStatusBar;
        private PagerUIConfigNavBar pagerUIConfigNavBar;

        /**
         * Constructs a new {@link Builder}
         *
         * @param context the {@link Context} to apply to the theme
         */
        public Builder(Context context) {
            ArgumentsUtil.checkNotNull(context, "context");

            this.context = context;
        }

        /**
         * Defines the accent color.
         *
         * @param accentColor accent color represented as a ColorInt
         * @return this {@link Builder} for further configuration
         */
        public Builder accentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        /**
         * Builds this {@link Builder} into a immutable {@link PagerUITheme}
         *
         * @return a new {@link PagerUITheme}
         */
        public PagerUITheme build() {
            if (this.pagerUIConfigButton == null) {
                this.pagerUIConfigButton = PagerUIConfigButton.defaultButtonConfig();
            }

            if (this.accentColor == null) {
                this.accentColor = DEFAULT_ACCENT_COLOR;
            }

            if (this.pagerUIConfigFont == null) {
                this.pagerUIConfigFont = PagerUIConfigFont.useSystemFont();
            }

            if (this.pagerUIConfigChat == null) {
                this.pagerUIConfigChat = PagerUIConfigChat.createDefaultChatConfig(context);
            }

            if (this.pagerUIConfigToolbar == null) {
                this.pagerUIConfigToolbar = PagerUIConfigToolbar.createDefaultToolbarConfig();
            }

            if (this.pagerUIConfigStatusBar == null) {
                this.pagerUIConfigStatusBar = PagerUIConfigStatusBar.createDefaultStatusBarConfig();
            }

            if (this.pagerUIConfigNavBar == null) {
                this.pagerUIConfigNavBar = PagerUIConfigNavBar.createDefaultNavBarConfig();
            }

            return PagerUITheme.create(pagerUIConfigButton, accentColor, pagerUIConfigFont,
                    pagerUIConfigChat, pagerUIConfigToolbar, pagerUIConfigStatusBar, pagerUIConfigNavBar);
        }

        /**
         * Defines the button configuration parameters
         *
         * @return this {@link Builder} for further configuration
         */
        public Builder configButton(PagerUIConfigButton pagerUIConfigButton) {
            ArgumentsUtil.checkNotNull(pagerUIConfigButton, "pagerUIConfigButton");
            this.pagerUIConfigButton = pagerUIConfigButton;
            return this;
        }

        public Builder configChat(PagerUIConfigChat pagerUIConfigChat) {
            ArgumentsUtil.checkNotNull(pagerUIConfigChat, "pagerUIConfigChat");
            this.pagerUIConfigChat = pagerUIConfigChat;
            return this;
        }

        public Builder configFont(PagerUIConfigFont pagerUIConfigFont) {
            ArgumentsUtil.checkNotNull(pagerUIConfigFont, "pagerUIConfigFont");
            this.pagerUIConfigFont = pagerUIConfigFont;
            return this;
        }

        public Builder configNavBar(PagerUIConfigNavBar pagerUIConfigNavBar) {
            ArgumentsUtil.checkNotNull(pagerUIConfigNavBar, "pagerUIConfigNavBar");
            this.pagerUIConfigNavBar = pagerUIConfigNavBar;
            return this;
        }

        public Builder configStatusBar(PagerUIConfigStatusBar pagerUIConfigStatusBar) {
            ArgumentsUtil.checkNotNull(pagerUIConfigStatusBar, "pagerUIConfigStatusBar");
            this.pagerUIConfigStatusBar = pagerUIConfigStatusBar;
            return this;
        }

        public Builder configToolbar(PagerUIConfigToolbar pagerUIConfigToolbar) {
            ArgumentsUtil.checkNotNull(pagerUIConfigToolbar, "pagerUIConfigToolbar");
            this.pagerUIConfigToolbar = pagerUIConfigToolbar;
            return this;
        }
    }
}
