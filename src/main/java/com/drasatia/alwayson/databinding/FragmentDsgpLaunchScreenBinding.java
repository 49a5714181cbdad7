/*
 * Holds typed references to the views of the fragment_dsgp_launch_screen layout, so callers read
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and hands
 * its root to bind; bind can also be called directly on a view tree inflated elsewhere. bind looks
 * up 34 child views by resource id in a fixed order and passes them, with the root, to the private
 * constructor. A binding therefore exists only when every lookup succeeded and the root is a
 * CoordinatorLayout, since bind casts the root to that type. Every field is final, so one binding
 * always describes one view tree.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.utility.DotIndicator;

/**
 * A view binding implementation for the fragment_dsgp_launch_screen layout file.
 */
public final class FragmentDsgpLaunchScreenBinding implements ViewBinding {
    /**
     * The same object that bind received, stored after the cast to CoordinatorLayout; it is
     * private and reached only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Project-defined DotIndicator found under R.id.active_dsgp_dot_indicator; the binding only
     * stores it and sets none of its state.
     */
    @NonNull
    public final DotIndicator activeDsgpDotIndicator;

    /**
     * Typed as ViewPager, not RecyclerView, because bind assigns the lookup result to a ViewPager,
     * so only pager methods are available here.
     */
    @NonNull
    public final ViewPager activeDsgpRecyclerView;

    @NonNull
    public final RelativeLayout activeDsgpTileLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolBarContainer;

    @NonNull
    public final LinearLayout collapsingView;

    /**
     * A ComposeView holds Compose content that callers must supply through setContent; the binding
     * only locates the host view.
     */
    @NonNull
    public final ComposeView dsgpEducationalDotIndicator;

    @NonNull
    public final ImageView dsgpEducationalPagerHeaderInfoIcon;

    @NonNull
    public final TextView dsgpEducationalPagerHeaderText;

    @NonNull
    public final ImageView dsgpFilterIcon;

    @NonNull
    public final RelativeLayout dsgpFilterSection;

    @NonNull
    public final TextView dsgpHomeHealthyHabitsText;

    /**
     * Like dsgpEducationalDotIndicator, this is a ComposeView host whose content is set by the
     * caller, not by this class.
     */
    @NonNull
    public final ComposeView dsgpInteractiveDotIndicator;

    @NonNull
    public final LinearLayout educationalPagerHeaderLayout;

    /**
     * Declared as plain View, so anything beyond View methods needs a cast by the caller; the same
     * holds for guidedProgramView.
     */
    @NonNull
    public final View educationalProgramView;

    @NonNull
    public final ViewPager educationalProgramsPager;

    @NonNull
    public final View guidedProgramView;

    /**
     * Found under R.id.inactive_dsgp__recycler_view, an id spelled with two underscores; renaming
     * the id in the layout requires changing that lookup too.
     */
    @NonNull
    public final RecyclerView inactiveDsgpRecyclerView;

    @NonNull
    public final LinearLayout interactiveHeaderLayout;

    @NonNull
    public final ImageView interactiveInfoIcon;

    @NonNull
    public final ViewPager interactiveProgramsPager;

    /**
     * The NestedScrollView found under R.id.launch_default_view; like every field it is non-null
     * once a binding exists.
     */
    @NonNull
    public final NestedScrollView launchDefaultView;

    @NonNull
    public final TextView noEducationalProgramsText;

    @NonNull
    public final TextView noInteractiveProgramsText;

    @NonNull
    public final RelativeLayout programSearchContainer;

    @NonNull
    public final RelativeLayout searchContentView;

    @NonNull
    public final TextView searchEducationalProgramTab;

    @NonNull
    public final TextView searchGuidedProgramTab;

    @NonNull
    public final ImageView searchProgramClear;

    /**
     * The only EditText in the binding; callers attach text listeners to it directly.
     */
    @NonNull
    public final EditText searchProgramEditText;

    @NonNull
    public final LinearLayout searchTabView;

    @NonNull
    public final TextView selectedDsgpCategoryText;

    @NonNull
    public final TextView textNoProgramsAvailable;

    @NonNull
    public final TextView txtSelectBelow;

    private FragmentDsgpLaunchScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull DotIndicator activeDsgpDotIndicator,
            @NonNull ViewPager activeDsgpRecyclerView,
            @NonNull RelativeLayout activeDsgpTileLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolBarContainer,
            @NonNull LinearLayout collapsingView,
            @NonNull ComposeView dsgpEducationalDotIndicator,
            @NonNull ImageView dsgpEducationalPagerHeaderInfoIcon,
            @NonNull TextView dsgpEducationalPagerHeaderText,
            @NonNull ImageView dsgpFilterIcon,
            @NonNull RelativeLayout dsgpFilterSection,
            @NonNull TextView dsgpHomeHealthyHabitsText,
            @NonNull ComposeView dsgpInteractiveDotIndicator,
            @NonNull LinearLayout educationalPagerHeaderLayout,
            @NonNull View educationalProgramView,
            @NonNull ViewPager educationalProgramsPager,
            @NonNull View guidedProgramView,
            @NonNull RecyclerView inactiveDsgpRecyclerView,
            @NonNull LinearLayout interactiveHeaderLayout,
            @NonNull ImageView interactiveInfoIcon,
            @NonNull ViewPager interactiveProgramsPager,
            @NonNull NestedScrollView launchDefaultView,
            @NonNull TextView noEducationalProgramsText,
            @NonNull TextView noInteractiveProgramsText,
            @NonNull RelativeLayout programSearchContainer,
            @NonNull RelativeLayout searchContentView,
            @NonNull TextView searchEducationalProgramTab,
            @NonNull TextView searchGuidedProgramTab,
            @NonNull ImageView searchProgramClear,
            @NonNull EditText searchProgramEditText,
            @NonNull LinearLayout searchTabView,
            @NonNull TextView selectedDsgpCategoryText,
            @NonNull TextView textNoProgramsAvailable,
            @NonNull TextView txtSelectBelow) {
        // Each field is final and set exactly once here, so a binding stays tied to one inflated
        // tree; re-inflating the layout needs a new binding from inflate or bind.
        this.rootView = rootView;
        this.activeDsgpDotIndicator = activeDsgpDotIndicator;
        this.activeDsgpRecyclerView = activeDsgpRecyclerView;
        this.activeDsgpTileLayout = activeDsgpTileLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolBarContainer = collapsingToolBarContainer;
        this.collapsingView = collapsingView;
        this.dsgpEducationalDotIndicator = dsgpEducationalDotIndicator;
        this.dsgpEducationalPagerHeaderInfoIcon = dsgpEducationalPagerHeaderInfoIcon;
        this.dsgpEducationalPagerHeaderText = dsgpEducationalPagerHeaderText;
        this.dsgpFilterIcon = dsgpFilterIcon;
        this.dsgpFilterSection = dsgpFilterSection;
        this.dsgpHomeHealthyHabitsText = dsgpHomeHealthyHabitsText;
        this.dsgpInteractiveDotIndicator = dsgpInteractiveDotIndicator;
        this.educationalPagerHeaderLayout = educationalPagerHeaderLayout;
        this.educationalProgramView = educationalProgramView;
        this.educationalProgramsPager = educationalProgramsPager;
        this.guidedProgramView = guidedProgramView;
        this.inactiveDsgpRecyclerView = inactiveDsgpRecyclerView;
        this.interactiveHeaderLayout = interactiveHeaderLayout;
        this.interactiveInfoIcon = interactiveInfoIcon;
        this.interactiveProgramsPager = interactiveProgramsPager;
        this.launchDefaultView = launchDefaultView;
        this.noEducationalProgramsText = noEducationalProgramsText;
        this.noInteractiveProgramsText = noInteractiveProgramsText;
        this.programSearchContainer = programSearchContainer;
        this.searchContentView = searchContentView;
        this.searchEducationalProgramTab = searchEducationalProgramTab;
        this.searchGuidedProgramTab = searchGuidedProgramTab;
        this.searchProgramClear = searchProgramClear;
        this.searchProgramEditText = searchProgramEditText;
        this.searchTabView = searchTabView;
        this.selectedDsgpCategoryText = selectedDsgpCategoryText;
        this.textNoProgramsAvailable = textNoProgramsAvailable;
        this.txtSelectBelow = txtSelectBelow;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the layout root
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static FragmentDsgpLaunchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_* attributes get no LayoutParams
        // from a parent and the view is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it; with a non-null parent and false, the parent only shapes the root's LayoutParams.
     */
    @NonNull
    public static FragmentDsgpLaunchScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root,
        // not the parent, which bind needs in order to search it and cast it.
        View root = inflater.inflate(R.layout.fragment_dsgp_launch_screen, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the root reference for bind; addView without
            // an index appends the view as the parent's last child.
            parent.addView(root);
        }
        // Whether attached or not, the new tree goes through the same lookups as a direct bind
        // call, so a layout missing any id fails here.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains the required ids; for example, a view inflated
     * elsewhere from the same layout can be bound here without inflating again.
     */
    @NonNull
    public static FragmentDsgpLaunchScreenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported
        int id;
        // A labeled block is used so that any failed lookup can jump straight to the throw after
        // it, skipping the return; id always holds the last id tried, and the error message is
        // built from it.
        missingId: {
            // Lookups run in field order. For example, if only txt_select_below is absent, the
            // first 33 succeed, the last one returns null, and the exception names
            // txt_select_below.
            id = R.id.active_dsgp_dot_indicator;
            // ViewBindings.findChildViewById searches the root's children and their descendants
            // and returns null when no view has the id. If the found view is of another type, the
            // assignment fails with ClassCastException instead of the missing-view error.
            DotIndicator activeDsgpDotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (activeDsgpDotIndicator == null) {
                // Leaving the block stops the search, so views after a missing one are never
                // looked up.
                break missingId;
            }

            // Assigned to a ViewPager despite the id's name, so the layout must declare a
            // ViewPager (or subclass) at this id.
            id = R.id.active_dsgp_recycler_view;
            ViewPager activeDsgpRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (activeDsgpRecyclerView == null) {
                break missingId;
            }

            id = R.id.active_dsgp_tile_layout;
            RelativeLayout activeDsgpTileLayout = ViewBindings.findChildViewById(rootView, id);
            if (activeDsgpTileLayout == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_tool_bar_container;
            CollapsingToolbarLayout collapsingToolBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolBarContainer == null) {
                break missingId;
            }

            id = R.id.collapsing_view;
            LinearLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingView == null) {
                break missingId;
            }

            id = R.id.dsgp_educational_dot_indicator;
            // A ComposeView is located like any other view; it needs no special handling at bind
            // time.
            ComposeView dsgpEducationalDotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dsgpEducationalDotIndicator == null) {
                break missingId;
            }

            id = R.id.dsgp_educational_pager_header_info_icon;
            ImageView dsgpEducationalPagerHeaderInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (dsgpEducationalPagerHeaderInfoIcon == null) {
                break missingId;
            }

            id = R.id.dsgp_educational_pager_header_text;
            TextView dsgpEducationalPagerHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (dsgpEducationalPagerHeaderText == null) {
                break missingId;
            }

            id = R.id.dsgp_filter_icon;
            ImageView dsgpFilterIcon = ViewBindings.findChildViewById(rootView, id);
            if (dsgpFilterIcon == null) {
                break missingId;
            }

            id = R.id.dsgp_filter_section;
            RelativeLayout dsgpFilterSection = ViewBindings.findChildViewById(rootView, id);
            if (dsgpFilterSection == null) {
                break missingId;
            }

            id = R.id.dsgp_home_healthy_habits_text;
            TextView dsgpHomeHealthyHabitsText = ViewBindings.findChildViewById(rootView, id);
            if (dsgpHomeHealthyHabitsText == null) {
                break missingId;
            }

            id = R.id.dsgp_interactive_dot_indicator;
            ComposeView dsgpInteractiveDotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dsgpInteractiveDotIndicator == null) {
                break missingId;
            }

            id = R.id.educational_pager_header_layout;
            LinearLayout educationalPagerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (educationalPagerHeaderLayout == null) {
                break missingId;
            }

            id = R.id.educational_program_view;
            // Plain View type, so any view class at this id passes the type check.
            View educationalProgramView = ViewBindings.findChildViewById(rootView, id);
            if (educationalProgramView == null) {
                break missingId;
            }

            id = R.id.educational_programs_pager;
            ViewPager educationalProgramsPager = ViewBindings.findChildViewById(rootView, id);
            if (educationalProgramsPager == null) {
                break missingId;
            }

            id = R.id.guided_program_view;
            View guidedProgramView = ViewBindings.findChildViewById(rootView, id);
            if (guidedProgramView == null) {
                break missingId;
            }

            // The double underscore in this id is intentional to match the layout resource; a
            // single-underscore id would not resolve here.
            id = R.id.inactive_dsgp__recycler_view;
            RecyclerView inactiveDsgpRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (inactiveDsgpRecyclerView == null) {
                break missingId;
            }

            id = R.id.interactive_header_layout;
            LinearLayout interactiveHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (interactiveHeaderLayout == null) {
                break missingId;
            }

            id = R.id.interactive_info_icon;
            ImageView interactiveInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (interactiveInfoIcon == null) {
                break missingId;
            }

            id = R.id.interactive_programs_pager;
            ViewPager interactiveProgramsPager = ViewBindings.findChildViewById(rootView, id);
            if (interactiveProgramsPager == null) {
                break missingId;
            }

            id = R.id.launch_default_view;
            // The lookup type is NestedScrollView, so a plain ScrollView at this id would fail the
            // cast.
            NestedScrollView launchDefaultView = ViewBindings.findChildViewById(rootView, id);
            if (launchDefaultView == null) {
                break missingId;
            }

            id = R.id.no_educational_programs_text;
            TextView noEducationalProgramsText = ViewBindings.findChildViewById(rootView, id);
            if (noEducationalProgramsText == null) {
                break missingId;
            }

            id = R.id.no_interactive_programs_text;
            TextView noInteractiveProgramsText = ViewBindings.findChildViewById(rootView, id);
            if (noInteractiveProgramsText == null) {
                break missingId;
            }

            id = R.id.program_search_container;
            RelativeLayout programSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (programSearchContainer == null) {
                break missingId;
            }

            id = R.id.search_content_view;
            RelativeLayout searchContentView = ViewBindings.findChildViewById(rootView, id);
            if (searchContentView == null) {
                break missingId;
            }

            id = R.id.search_educational_program_tab;
            TextView searchEducationalProgramTab = ViewBindings.findChildViewById(rootView, id);
            if (searchEducationalProgramTab == null) {
                break missingId;
            }

            id = R.id.search_guided_program_tab;
            TextView searchGuidedProgramTab = ViewBindings.findChildViewById(rootView, id);
            if (searchGuidedProgramTab == null) {
                break missingId;
            }

            id = R.id.search_program_clear;
            ImageView searchProgramClear = ViewBindings.findChildViewById(rootView, id);
            if (searchProgramClear == null) {
                break missingId;
            }

            id = R.id.search_program_edit_text;
            // Typed as EditText, so an EditText subclass in the layout also satisfies the lookup.
            EditText searchProgramEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchProgramEditText == null) {
                break missingId;
            }

            id = R.id.search_tab_view;
            LinearLayout searchTabView = ViewBindings.findChildViewById(rootView, id);
            if (searchTabView == null) {
                break missingId;
            }

            id = R.id.selected_dsgp_category_text;
            TextView selectedDsgpCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (selectedDsgpCategoryText == null) {
                break missingId;
            }

            id = R.id.text_no_programs_available;
            TextView textNoProgramsAvailable = ViewBindings.findChildViewById(rootView, id);
            if (textNoProgramsAvailable == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, every local is non-null and the block falls through
            // to building the binding.
            id = R.id.txt_select_below;
            TextView txtSelectBelow = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectBelow == null) {
                break missingId;
            }

            // Return the binding instance if all views were found
            return new FragmentDsgpLaunchScreenBinding(
                    (CoordinatorLayout) rootView,
                    activeDsgpDotIndicator,
                    activeDsgpRecyclerView,
                    activeDsgpTileLayout,
                    appBarLayout,
                    collapsingToolBarContainer,
                    collapsingView,
                    dsgpEducationalDotIndicator,
                    dsgpEducationalPagerHeaderInfoIcon,
                    dsgpEducationalPagerHeaderText,
                    dsgpFilterIcon,
                    dsgpFilterSection,
                    dsgpHomeHealthyHabitsText,
                    dsgpInteractiveDotIndicator,
                    educationalPagerHeaderLayout,
                    educationalProgramView,
                    educationalProgramsPager,
                    guidedProgramView,
                    inactiveDsgpRecyclerView,
                    interactiveHeaderLayout,
                    interactiveInfoIcon,
                    interactiveProgramsPager,
                    launchDefaultView,
                    noEducationalProgramsText,
                    noInteractiveProgramsText,
                    programSearchContainer,
                    searchContentView,
                    searchEducationalProgramTab,
                    searchGuidedProgramTab,
                    searchProgramClear,
                    searchProgramEditText,
                    searchTabView,
                    selectedDsgpCategoryText,
                    textNoProgramsAvailable,
                    txtSelectBelow
            );
        }

        // Reached only through a break above. Reports the failure as a NullPointerException
        // carrying the full resource name, e.g. "Missing required view with ID:
        // com.drasatia.alwayson:id/app_bar_layout".
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
