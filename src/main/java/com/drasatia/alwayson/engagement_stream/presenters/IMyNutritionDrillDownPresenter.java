/*
 * Extends IDrillDownPresenter with a nutrition-option tap named by a string and an info tap.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

public interface IMyNutritionDrillDownPresenter extends IDrillDownPresenter {
    void onNutritionOptionTapped(String nutritionOptionType);

    void onInfoTapped();
}
