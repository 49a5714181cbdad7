/*
 * View contract for building a habit from category, trigger and action texts, each set and read
 * back. It also has a selectable option list, a CTA toggle and a habit-available notice.
 */
package com.drasatia.alwayson.engagement_stream.views;

import java.util.List;

public interface IDSGPHabitCreationView extends BaseView {
    void setUpComponents();

    void setUpToolbar();

    void setUpAdapter(List<String> habitOptionSelector, boolean shouldChange);

    void setCategoryText(String categoryText);

    void setTriggerText(String triggerText);

    void setActionText(String actionText);

    void dismissView();

    String getCategoryText();

    String getTriggerText();

    String getActionText();

    void enableCTA(boolean enable);

    void showHabitAvailableText();
}
