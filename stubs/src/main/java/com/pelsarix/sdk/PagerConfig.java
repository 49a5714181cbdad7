package com.pelsarix.sdk;

import android.content.Context;

/**
 * Part of the stand-in for the Pager chat SDK's public types: what Pager.setupWith is given: the
 * app's API key for the chat server, the language, the theme, who hears about failures and
 * whether the chat screens are hidden from screenshots.
 */
public final class PagerConfig {
    final Context context;
    final String apiKey;
    final Language language;
    final PagerUITheme theme;
    final Pager.ErrorListener errorListener;
    final boolean secureBackground;

    private PagerConfig(Builder builder) {
        context = builder.context.getApplicationContext();
        apiKey = builder.apiKey;
        language = builder.language;
        theme = builder.theme;
        errorListener = builder.errorListener;
        secureBackground = builder.secureBackground;
    }

    public static final class Builder {
        private final Context context;
        private final String apiKey;
        private final Language language;
        private PagerUITheme theme;
        private Pager.ErrorListener errorListener;
        private boolean secureBackground;

        public Builder(Context context, String apiKey, Language language) {
            ArgumentsUtil.checkNotNull(context, "context");
            ArgumentsUtil.checkNotNull(apiKey, "apiKey");
            this.context = context;
            this.apiKey = apiKey;
            this.language = language;
        }

        public Builder addUITheme(PagerUITheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder errorListener(Pager.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder enableSecureBackground(boolean secureBackground) {
            this.secureBackground = secureBackground;
            return this;
        }

        public PagerConfig build() {
            if (theme == null) {
                theme = PagerUITheme.defaultTheme(context);
            }
            return new PagerConfig(this);
        }
    }
}
