/*
 * Helper methods for the self-guided program screens. They filter and sort program lists by
 * status, recommendation and type, look up habit categories, actions and triggers by name or id,
 * and pick out selected enrollment measurements. They also work out lesson progress from a
 * ProgramOverViewModel and build icon URLs from URLProvider's base image URL. The class keeps no
 * mutable state, so methods can be called in any order. Each lesson-progress check uses the same
 * rule, built on getProgramSegmentLevel2MaxLength.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.content.Context

import com.drasatia.alwayson.common.ManageDevices
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitActions
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitCategory
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitTriggers
import com.drasatia.alwayson.engagement_stream.models.dsgp.LeaveProgramReasonsModel
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramDetailOverViewModel
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel
import com.drasatia.alwayson.engagement_stream.models.dsgp.SegmentResource
import com.drasatia.alwayson.restapi.URLProvider

import java.util.Locale

/**
 * Has only constant fields, so one instance can be shared, or a fresh one made per call.
 */
class DSGPUtility {
    /**
     * String status codes matched against actorProgramStatus. The active key drives every
     * active/inactive split below, and any value other than it counts as not active.
     */
    val UNKNOWN_PROGRAM_STATUS_KEY = "0"
    val ACTIVE_PROGRAM_STATUS_KEY = "1"
    val INACTIVE_PROGRAM_STATUS_KEY = "2"
    val ABANDONED_PROGRAM_STATUS_KEY = "3"
    val COMPLETED_PROGRAM_STATUS_KEY = "4"
    /**
     * Category ids for the "recommended" and "all" entries; getFilteredPrograms treats these
     * specially instead of matching them against a program's own category.
     */
    val CATEGORY_RECOMMENDED = "recommended"
    val CATEGORY_VIEW_ALL = "all"

    /**
     * Returns a new list in input order, so the caller's list is never reordered or shrunk.
     */
    fun filterActiveProgramList(programList: ArrayList<DigitalSelfGuidedProgramModel>): ArrayList<DigitalSelfGuidedProgramModel> {
        return ArrayList(programList.filter { it.actorProgramStatus.equals(ACTIVE_PROGRAM_STATUS_KEY) })
    }

    fun isProgramAvailableInGivenList(
        programList: ArrayList<DigitalSelfGuidedProgramModel>,
        guid: String
    ): Boolean {
        // Exact, case-sensitive comparison of programGuid, so GUIDs that differ only in letter
        // case do not match.
        return programList.any { it.programGuid.equals(guid) }
    }

    fun getProgramInfo(
        programList: ArrayList<DigitalSelfGuidedProgramModel>,
        guid: String
    ): DigitalSelfGuidedProgramModel? {
        // Returns the first program with that GUID, or null when none matches or the list is
        // empty.
        return programList.find { it.programGuid.equals(guid) }
    }

    fun filterInActiveProgramList(programList: ArrayList<DigitalSelfGuidedProgramModel>): ArrayList<DigitalSelfGuidedProgramModel> {
        // Keeps every non-active program, then puts recommended ones first. sortedByDescending on
        // a Boolean ranks true above false and is stable, so [A(not rec), B(rec), C(not rec)]
        // becomes [B, A, C].
        return ArrayList(programList.filter { it.actorProgramStatus.toString() != ACTIVE_PROGRAM_STATUS_KEY }
            .sortedByDescending { it.isRecommended })
    }

    fun filterInteractiveProgramList(programList: ArrayList<DigitalSelfGuidedProgramModel>): ArrayList<DigitalSelfGuidedProgramModel> {
        // Takes the same non-active set as filterInActiveProgramList and keeps only the
        // non-educational ones; together with filterEducationalProgramList it splits that set in
        // two.
        return ArrayList(programList.filter { it.actorProgramStatus.toString() != ACTIVE_PROGRAM_STATUS_KEY && !it.isEducational }
            .sortedByDescending { it.isRecommended })
    }

    fun filterEducationalProgramList(programList: ArrayList<DigitalSelfGuidedProgramModel>): ArrayList<DigitalSelfGuidedProgramModel> {
        return ArrayList(programList.filter { it.actorProgramStatus.toString() != ACTIVE_PROGRAM_STATUS_KEY && it.isEducational }
            .sortedByDescending { it.isRecommended })
    }

    fun filterRecommendedProgramList(programList: ArrayList<DigitalSelfGuidedProgramModel>): ArrayList<DigitalSelfGuidedProgramModel> {
        return ArrayList(programList.filter { it.isRecommended })
    }

    fun getProgramsWithNameContain(
        programList: ArrayList<DigitalSelfGuidedProgramModel>,
        searchString: String
    ): ArrayList<DigitalSelfGuidedProgramModel> {
        // Trimming only decides the blank case, which returns the caller's own list object rather
        // than a copy. Matching uses the search string as given, lower-cased under the default
        // locale, so "Sle" matches the title "Better Sleep".
        if (searchString.trim().isEmpty()) {
            return programList
        }
        return ArrayList(programList.filter {
            it.title.lowercase(Locale.getDefault())
                .contains(searchString.lowercase(Locale.getDefault()))
        })
    }

    fun getProgramsCategoryList(
        context: Context,
        programList: ArrayList<DigitalSelfGuidedProgramModel>
    ): ArrayList<ChallengeCategory> {
        // Only recommended programs add an entry here, one "recommended" category per program. The
        // de-duplication below collapses them to a single entry.
        val categoryList: ArrayList<ChallengeCategory> = arrayListOf()
        programList.forEach {
            if (it.isRecommended) {
                categoryList.add(
                    ChallengeCategory(
                        ChallengesUtility().getDisplayNameOfCategory(
                            context,
                            CATEGORY_RECOMMENDED
                        ), CATEGORY_RECOMMENDED, false
                    )
                )
            }
        }
        // HashSet.add returns false for an id already seen, so only the first entry of each
        // category id reaches uniqueCategoryList.
        val uniqueIdsSet: HashSet<String> = hashSetOf()
        val uniqueCategoryList: ArrayList<ChallengeCategory> = arrayListOf()
        categoryList.forEach {
            if (uniqueIdsSet.add(it.category)) {
                uniqueCategoryList.add(it)
            }
        }
        val finalList = ArrayList(uniqueCategoryList)
        // The "all" entry is prepended and marked selected only when some category exists. A list
        // with any recommended program gives [all (selected), recommended]; a list with none gives
        // an empty result.
        if (finalList.size > 0) {
            finalList.add(
                0, ChallengeCategory(
                    ChallengesUtility().getDisplayNameOfCategory(
                        context,
                        CATEGORY_VIEW_ALL
                    ), CATEGORY_VIEW_ALL, true
                )
            )
        }
        return finalList
    }

    fun getFilteredPrograms(
        programList: ArrayList<DigitalSelfGuidedProgramModel>,
        categoryList: ArrayList<ChallengeCategory>,
        isIndividualFilter: Boolean
    ): ArrayList<DigitalSelfGuidedProgramModel> {
        // With no categories, the caller's list object comes back unchanged.
        if (categoryList.isEmpty()) {
            return programList
        }
        // When isIndividualFilter is true, every passed category counts as selected, whatever its
        // isSelected flag says.
        val selectedCategoryList =
            ArrayList(categoryList.filter { it.isSelected || isIndividualFilter })
        val categoryStringList = arrayListOf<String>()
        selectedCategoryList.forEach { categoryStringList.add(it.category) }
        val filteredList = arrayListOf<DigitalSelfGuidedProgramModel>()
        // Recommended programs are added before the per-category matches, so they come first in
        // the result.
        if (categoryStringList.contains(CATEGORY_RECOMMENDED)) {
            filteredList.addAll(filterRecommendedProgramList(programList))
        }
        // "All" wins over every other choice: the whole input list is returned, and the
        // recommended programs gathered above are dropped.
        if (categoryStringList.contains(CATEGORY_VIEW_ALL)) {
            return programList
        }
        // Example: selected ids [recommended, sleep] give every recommended program followed by
        // every program whose category is "sleep", each group in input order.
        val remainingList =
            programList.filter { categoryStringList.contains(it.category) }
        filteredList.addAll(ArrayList(remainingList))
        return ArrayList(filteredList)
    }

    fun isActiveProgram(program: DigitalSelfGuidedProgramModel): Boolean {
        // Compares via toString(), so a status whose string form is "1" counts as active.
        return program.actorProgramStatus.toString() == ACTIVE_PROGRAM_STATUS_KEY
    }

    /**
     * Names come back in the same order as the categories, so an index picked from this list maps
     * back to habitCategoryList at that index.
     */
    fun getHabitCategoryList(habitCategoryList: List<HabitCategory>): List<String> {
        val list = ArrayList<String>()
        habitCategoryList.forEach {
            list.add(it.categoryName)
        }
        return list
    }

    fun getHabitCategoryId(
        habitCategoryList: List<HabitCategory>,
        habitCategoryName: String
    ): String {
        // Linear scan by exact, case-sensitive name. The first match wins when names repeat. When
        // nothing matches, including on an empty list, the method returns "0".
        habitCategoryList.forEach {
            if (it.categoryName.equals(habitCategoryName)) {
                return it.categoryId
            }
        }
        return "0"
    }

    fun getHabitCategoryName(
        habitCategoryList: List<HabitCategory>,
        habitCategoryId: String
    ): String {
        // Reverse of getHabitCategoryId. It returns an empty string when no category has this id.
        habitCategoryList.forEach {
            if (it.categoryId.equals(habitCategoryId)) {
                return it.categoryName
            }
        }
        return ""
    }

    fun getHabitActionsList(
        habitCategoryList: List<HabitCategory>,
        habitCategory: String
    ): List<HabitActions> {
        // Matches on category name, not id. It returns an empty list when the name is unknown, so
        // callers can iterate the result without a null check.
        habitCategoryList.forEach {
            if (it.categoryName.equals(habitCategory)) {
                return it.habitActions
            }
        }
        return listOf()
    }

    fun getHabitActionsAsStringList(habitActions: List<HabitActions>): List<String> {
        val list = ArrayList<String>()
        habitActions.forEach {
            list.add(it.actionName)
        }
        return list
    }

    /**
     * Returns the first action id whose name matches exactly, or "0" when none does.
     */
    fun getHabitActionId(
        habitActions: List<HabitActions>,
        habitActionName: String
    ): String {
        habitActions.forEach {
            if (it.actionName.equals(habitActionName)) {
                return it.actionId
            }
        }
        return "0"
    }
    /**
     * Looked up by category name, like getHabitActionsList. An unknown name gives an empty list.
     */
    fun getHabitTriggersList(
        habitCategoryList: List<HabitCategory>,
        habitCategory: String
    ): List<HabitTriggers> {
        habitCategoryList.forEach {
            if (it.categoryName.equals(habitCategory)) {
                return it.habitTriggers
            }
        }
        return listOf()
    }

    fun getHabitTriggersAsStringList(habitTriggers: List<HabitTriggers>): List<String> {
        val list = ArrayList<String>()
        habitTriggers.forEach {
            list.add(it.triggerName)
        }
        return list
    }

    /**
     * The list holds HabitTriggers despite the parameter name. It returns the first matching
     * trigger id, or "0" when none matches.
     */
    fun getHabitTriggerId(
        habitActions: List<HabitTriggers>,
        habitTriggerName: String
    ): String {
        habitActions.forEach {
            if (it.triggerName.equals(habitTriggerName)) {
                return it.triggerId
            }
        }
        return "0"
    }

    fun filterRequiredMeasurements(measurementsList: List<ProgramEnrollmentMeasurement>): ArrayList<ProgramEnrollmentMeasurement> {
        return ArrayList(measurementsList.filter { !it.isRequired })
    }

    fun filterSelectedMeasurements(measurementsList: List<ProgramEnrollmentMeasurement>): ArrayList<ProgramEnrollmentMeasurement> {
        return ArrayList(measurementsList.filter { it.isMeasurementSelected })
    }

    /**
     * Collects ids of selected measurements in input order; the result is empty if none are
     * selected.
     */
    fun getSelectedMeasurementIdList(measurementsList: List<ProgramEnrollmentMeasurement>): ArrayList<Int> {
        val measurementIdList = ArrayList<Int>()
        measurementsList.forEach {
            if (it.isMeasurementSelected) {
                measurementIdList.add(it.measurementId)
            }
        }
        return measurementIdList
    }

    fun getSelectedMeasurementDeviceCategory(measurementsList: List<ProgramEnrollmentMeasurement>): String {
        // Only the first measurement that is both device-enabled and selected is used. A null
        // deviceCategory is read as 0, which maps to "unknown". The method returns an empty string
        // when no measurement qualifies.
        measurementsList.forEach {
            if (it.isMeasurementDeviceEnabled && it.isMeasurementSelected) {
                return getDeviceCategoryName(it.deviceCategory ?: 0)
            }
        }
        return ""
    }

    fun getBaseLineValue(selectedMeasurement: ProgramEnrollmentMeasurement): Double {
        return selectedMeasurement.baseLineValue
    }
    /**
     * Finds the number of level-2 segments for the given level-1 segment. It returns 0 when no
     * entry matches, so a lesson with no entry only counts as finished when its current level-2
     * segment is 0.
     */
    fun getProgramSegmentLevel2MaxLength(programOverViewModel: ProgramOverViewModel, segmentLevel1: Int): Int {
        programOverViewModel.programSegmentMaxLevels.forEach {
            if (it.programSegmentLevel1 == segmentLevel1) {
                return it.programSegmentMaxLevel2
            }
        }
        return 0
    }
    /**
     * Reason names are kept in list order, so a picked index refers to the same position in
     * leaveProgramReasons.
     */
    fun getReasonNameInList(leaveProgramReasons: ArrayList<LeaveProgramReasonsModel>) : ArrayList<String> {
        val list = ArrayList<String>()
        leaveProgramReasons.forEach {
            list.add(it.name)
        }
        return list
    }

    /**
     * Never returns null. When no progress entry has this level-1 segment, a default-constructed
     * ProgramDetailOverViewModel comes back instead.
     */
    fun getProgramOverViewDetail(programOverViewModel: ProgramOverViewModel, segmentLevel1: Int): ProgramDetailOverViewModel {
        programOverViewModel.actorProgramProgressContent.forEach {
            if (it.programSegmentLevel1 == segmentLevel1) {
               return it
            }
        }
        return ProgramDetailOverViewModel()
    }

    /**
     * Stops at the first unfinished lesson. Example: with a max level 2 of 5, a current value of 5
     * is finished, while 4 or null is not. An empty progress list counts as complete.
     */
    fun isProgramComplete(programOverViewModel: ProgramOverViewModel): Boolean {
        programOverViewModel.actorProgramProgressContent.forEach {

            val actorCurrentSegmentLevel2 = it.actorCurrentSegmentLevel2
            val programSegmentLevel1 = it.programSegmentLevel1
            val programSegmentLevel2MaxLength = getProgramSegmentLevel2MaxLength(programOverViewModel, programSegmentLevel1)
             // a lesson is finished when its current level-2 segment is the lesson's last one
            if (actorCurrentSegmentLevel2 == null || actorCurrentSegmentLevel2 != programSegmentLevel2MaxLength) {
                return false
            }
        }
        return true
    }

    /**
     * Collects every unfinished lesson using the same rule as isProgramComplete. Example: if
     * lessons 1 and 3 are finished and only lesson 2 is not, passing lessonId 2 gives true, and
     * passing 1 gives false.
     */
    fun isLastInCompleteLesson(programOverViewModel: ProgramOverViewModel, lessonId: Int): Boolean {
        val programContentThatIsNotComplete: MutableList<ProgramDetailOverViewModel> = mutableListOf()
        programOverViewModel.actorProgramProgressContent.forEach {

            val actorCurrentSegmentLevel2 = it.actorCurrentSegmentLevel2
            val programSegmentLevel1 = it.programSegmentLevel1
            val programSegmentLevel2MaxLength = getProgramSegmentLevel2MaxLength(programOverViewModel, programSegmentLevel1)
            // a lesson is finished when its current level-2 segment is the lesson's last one
            if (actorCurrentSegmentLevel2 == null || actorCurrentSegmentLevel2 != programSegmentLevel2MaxLength) {
                programContentThatIsNotComplete.add(it)
            }
        }
        return programContentThatIsNotComplete.size == 1 && programContentThatIsNotComplete[0].programSegmentLevel1 == lessonId
    }

    /**
     * Returns the level-1 id of the first unfinished lesson in list order. It returns 1 when every
     * lesson is finished or the progress list is empty.
     */
    fun getUnFinishedLesson(programOverViewModel: ProgramOverViewModel): Int {

        programOverViewModel.actorProgramProgressContent.forEach {

            val actorCurrentSegmentLevel2 = it.actorCurrentSegmentLevel2
            val programSegmentLevel1 = it.programSegmentLevel1
            val programSegmentLevel2MaxLength = getProgramSegmentLevel2MaxLength(programOverViewModel, programSegmentLevel1)
            // a lesson is finished when its current level-2 segment is the lesson's last one
            if (actorCurrentSegmentLevel2 == null || actorCurrentSegmentLevel2 != programSegmentLevel2MaxLength) {
                return it.programSegmentLevel1
            }
        }
        return 1
    }

    /**
     * Keeps devices whose isSynced flag is set, in their original order.
     */
    fun extractConnectedDeviceList (completeDeviceList: ArrayList<ManageDevices>): ArrayList<ManageDevices> {
        val connectedDeviceList = ArrayList<ManageDevices> ()
        completeDeviceList.forEach {
            if (it.isSynced) {
                connectedDeviceList.add(it)
            }
        }
        return connectedDeviceList
    }

    fun getProgramSegmentLevel1DailyResources(programOverViewModel: ProgramOverViewModel, segmentLevel1: Int): List<SegmentResource> {
        // Returns all resources for that level-1 segment, in the order they appear in
        // segmentResources.
        return programOverViewModel.segmentResources.filter { it.programSegmentLevel1 == segmentLevel1 }
    }

    /**
     * Returns the first entry with that level-2 number. When none matches, it returns a
     * default-constructed DetailContentViewModel rather than null.
     */
    fun getProgramChapterDetails(dailyContentViewModelList: List<DetailContentViewModel>, segmentLevel2: Int): DetailContentViewModel {
        dailyContentViewModelList.forEach {
            if (it.segmentLevel2 == segmentLevel2) {
                return it
            }
        }
        return DetailContentViewModel()
    }

    /**
     * Whole numbers drop their fractional part even when decimals are allowed: 3.0 gives "3" and
     * 2.5 gives "2.5". When decimals are not allowed, the value is rounded with Math.round, so 2.5
     * gives "3" and 2.4 gives "2".
     */
    fun getValueAsString(allowDecimal: Boolean, value: Double): String {
        return if (allowDecimal) {
            if (java.lang.Double.compare(Math.round(value).toDouble(), value) == 0)
                Math.round(value).toString() else value.toString()
        } else {
            Math.round(value).toString()
        }
    }

    /**
     * True as soon as any lesson has a current level-2 segment above zero. An empty list gives
     * false.
     */
    fun isLessonInProgress(programDetailViewModelList : List<ProgramDetailOverViewModel>): Boolean {
        programDetailViewModelList.forEach {
            if (it.actorCurrentSegmentLevel2 > 0) {
                return true
            }
        }
        return false
    }

    /**
     * A non-blank icon name selects the icon-font image. Otherwise the method falls back to the
     * two-argument overload, passing guid as its title.
     */
    fun getProgramIconPath(guid: String, iconName: String?, isBlueIcon: Boolean): String {
        return if (!iconName.isNullOrBlank()) {
            getProgramFontIconPath(iconName, isBlueIcon)
        } else {
            getProgramIconPath(guid, isBlueIcon)
        }
    }
    /**
     * Spaces become underscores and the blue variant adds "_blue" before ".png". Example: "Better
     * Sleep" with isBlueIcon gives base URL + program icon path + "Better_Sleep_blue.png".
     */
    fun getProgramIconPath(title: String, isBlueIcon: Boolean): String {
        val url = (URLProvider.getBaseImageUrl() +
                PROGRAM_ICON_URL_APPEND_PATH)
        val iconPath = "$url${title.replace(" ", "_")}"
        return (if (isBlueIcon) "${iconPath}_blue" else iconPath) + ".png"
    }
    /**
     * Same construction as getProgramIconPath, but under the icon-font path.
     */
    fun getProgramFontIconPath(title: String, isBlueIcon: Boolean): String {
        val url = (URLProvider.getBaseImageUrl() +
                PROGRAM_FONT_ICON_URL_APPEND_PATH)
        val iconPath = "$url${title.replace(" ", "_")}"
        return (if (isBlueIcon) "${iconPath}_blue" else iconPath) + ".png"
    }
    /**
     * Prefers currentMetricValue, then lastTrackValue, and formats it with the measurement's
     * isDecimalAllowed flag. It returns an empty string when both values are null.
     */
    fun getPresetValue(programEnrollmentMeasurement: ProgramEnrollmentMeasurement): String {
        val previousTrackValue = programEnrollmentMeasurement.currentMetricValue
        val baseLineValue = programEnrollmentMeasurement.lastTrackValue
        val allowDecimal = programEnrollmentMeasurement.isDecimalAllowed
        return if (previousTrackValue != null) {
            getValueAsString(allowDecimal, previousTrackValue)
        } else if (baseLineValue != null) {
            getValueAsString(allowDecimal, baseLineValue)
        } else {
            ""
        }
    }

    /**
     * Maps ids 0 through 6 to fixed names. Any other id, including negative ones, gives an empty
     * string.
     */
    fun getDeviceCategoryName(deviceCategoryID: Int): String {
        return when (deviceCategoryID) {
            0 -> "unknown"
            1 -> "fitness"
            2 -> "biometrics"
            3 -> "nutrition"
            4 -> "sleep"
            5 -> "weight"
            6 -> "BloodPressure"
            else -> ""
        }
    }

    companion object {
        /**
         * Integer status codes. From 2 upward they are numbered differently from the string status
         * keys on the instance, where "2" is inactive and "4" is completed.
         */
        @JvmStatic val ACTOR_PROGRAM_STATUS_UNKNOWN = 0
        @JvmStatic val RESOURCE_LOCATION_UNKNOWN = 0
        /**
         * String keys that callers share so a value stored under one name is read back under the
         * same name.
         */
        @JvmStatic val RESOURCE_GUID_KEY = "resourceGuid"
        @JvmStatic val PROGRAM_DATA_KEY = "programData"
        @JvmStatic val PROGRAM_GUID_KEY = "programGUID"
        @JvmStatic val PROGRAM_OVERVIEW_DATA_KEY = "programOverView"
        @JvmStatic val PROGRAM_START_DATE_KEY = "programStartDate"
        @JvmStatic val PROGRAM_LENGTH_KEY = "programLength"
        /**
         * Keys for passing data into habit creation.
         */
        @JvmStatic val HABIT_CREATION_ITEM_KEY = "items"
        @JvmStatic val HABIT_CREATION_IS_CATEGORY_KEY = "isCategory"
        @JvmStatic val HABIT_CREATION_IS_ENROLLMENT_KEY = "isEnrollment"
        @JvmStatic val HABIT_CREATION_SELECTED_HABIT_KEY = "SelectedHabit"
        @JvmStatic val HABIT_CREATION_AVAILABLE_HABITS_KEY = "availableHabits"
        /**
         * Holds the same "position" string as POSITION_KEY.
         */
        @JvmStatic val HABIT_CREATION_SELECTED_HABIT_POSITION_KEY = "position"
        @JvmStatic val LEAVE_PROGRAM_REASONS_KEY = "leaveProgramReasons"
        /**
         * Path segments appended to URLProvider's base image URL by the icon-path methods. Each
         * starts with "/", so the base URL is expected to have no trailing slash.
         */
        @JvmStatic val PROGRAM_ICON_URL_APPEND_PATH =
            "/Areas/MemberInformationManagement/Images/ProgramIcons/"
        @JvmStatic val PROGRAM_FONT_ICON_URL_APPEND_PATH = "/content/icon-fonts/png_100x100/"
        @JvmStatic val HABIT_HELP_VIDEO_URL = "https://media.example/videos/habit_help.mp4"
        @JvmStatic val HABIT_HELP_LINK_TYPE = "Video"
        @JvmStatic val HABIT_EDIT_ALLOWED_DAYS = 7
        @JvmStatic val ACTOR_PROGRAM_ID_KEY = "actorProgramId"
        @JvmStatic val ACTOR_CURRENT_SEGMENT_LEVEL2_ID_KEY = "currentSegmentLevel2Id"
        @JvmStatic val ACTOR_SEGMENT_LEVEL1_ID_KEY = "segmentLevel1Id"
        @JvmStatic val POSITION_KEY = "position"
        @JvmStatic val CHAPTER_CONTENT_KEY = "chapterContent"
        @JvmStatic val LESSON_DETAIL_LIST_KEY = "lessonDetailList"
        @JvmStatic val DSGP_DEVICE_CATEGORY = "deviceCategory"
        @JvmStatic val MEASUREMENT_LIST_KEY = "measurementList"
        @JvmStatic val IS_MID_ASSESSMENT = "isMidAssessment"
        @JvmStatic val QUESTIONNAIRE_ID = "questionnaireId"
        @JvmStatic val ACTOR_PROGRAM_STATUS_ACTIVE = 1
        @JvmStatic val ACTOR_PROGRAM_STATUS_INITIATED = 2
        @JvmStatic val ACTOR_PROGRAM_STATUS_ABANDONED = 3
        @JvmStatic val ACTOR_PROGRAM_STATUS_SUSPENDED = 4
        @JvmStatic val ACTOR_PROGRAM_STATUS_COMPLETED = 5
        @JvmStatic val PROGRAM_MID_ASSESSMENT_TYPE = 1
        @JvmStatic val PROGRAM_FINAL_ASSESSMENT_TYPE = 2
        @JvmStatic val PROGRAM_ENROLLMENT_FRAGMENT: List<String> = arrayListOf()
        /**
         * Status ids for a habit action's completion state.
         */
        @JvmStatic val ACTION_COMPLETE_ID = 1
        @JvmStatic val ACTION_IN_PROGRESS_ID = 2
        @JvmStatic val ACTION_INCOMPLETE_ID = 3
        /**
         * A separate set of codes from the ACTION_* ids above: 2 means "viewed" here but "in
         * progress" there.
         */
        @JvmStatic val ACTION_DAILY_RESOURCE_VIEWED_ID = 2
        @JvmStatic val ACTION_DAILY_RESOURCE_TOOK_ACTION_ID = 1
        /**
         * Program type ids held as strings.
         */
        @JvmStatic val EDUCATIONAL_PROGRAM_TYPE_ID = "1"
        @JvmStatic val INTERACTIVE_PROGRAM_TYPE_ID = "2"
        @JvmStatic val EMPTY_DATA = "--"
        /**
         * Resource placement codes 1 to 8, with RESOURCE_LOCATION_UNKNOWN as 0.
         */
        @JvmStatic val RESOURCE_LOCATION_EDUCATIONAL_CHAPTER = 1
        @JvmStatic val RESOURCE_LOCATION_EDUCATIONAL_OVERVIEW = 2
        @JvmStatic val RESOURCE_LOCATION_INTERACTIVE_DAILY_VIEW = 3
        @JvmStatic val RESOURCE_LOCATION_INTERACTIVE_PROGRESS_VIEW = 4
        @JvmStatic val RESOURCE_LOCATION_JOURNEY_BANNER_VIEW = 5
        @JvmStatic val RESOURCE_LOCATION_JOURNEY_CARD_VIEW = 6
        @JvmStatic val RESOURCE_LOCATION_EXPLORE_CARD_VIEW = 7
        @JvmStatic val RESOURCE_LOCATION_MY_JOURNEY_VIEW = 8
        /**
         * GUIDs for specific programs, in upper-case hyphenated form. Comparing them with equals,
         * as isProgramAvailableInGivenList does, is case-sensitive.
         */
        @JvmStatic val PROGRAM_GUID_BP = "60BBC5E4-1244-4E37-8AB6-4CF36C68CCDF"
        @JvmStatic val PROGRAM_GUID_STAYING_TOBACCO_FREE = "15FE715C-C04F-4593-B27D-326B4FBAC067"
        @JvmStatic val PROGRAM_GUID_SLEEP = "187E1A23-3297-48DC-A523-FDB1B2B4F825"
        /**
         * Integer measurement ids, comparable with the values returned by
         * getSelectedMeasurementIdList.
         */
        @JvmStatic val MEASUREMENT_ID_SYSTOLIC = 12
        @JvmStatic val MEASUREMENT_ID_DIASTOLIC = 13
    }
}
