/*
 * Publishes a fixed table of int values and int arrays as public static fields, all assigned by
 * one static initializer the first time the class is actively used. Nothing in the class reads
 * these values back; callers read the fields directly by class name. The scalar fields take small
 * numbers from 0 to 36, while each non-empty array holds larger ints, from the millions up to the
 * billions. No field is final, so any caller can reassign a field or overwrite an array slot, and
 * every other reader then sees the changed value.
 */
package app.resources;

/**
 * Declared abstract, so it cannot be created with new; every member is static and reached through
 * the class name.
 */
public abstract class StyleableIds
{
    /**
     * The sixteen fields valueA0 through valueP0 get the consecutive values 21 to 36, continuing
     * straight on from valueLowerZ0, which is 20.
     */
    public static int valueA0;
    public static int valueB0;
    public static int valueC0;
    public static int valueD0;
    public static int valueE0;
    public static int valueF0;
    public static int valueG0;
    public static int valueH0;
    public static int valueI0;
    public static int valueJ0;
    public static int valueK0;
    public static int valueL0;
    public static int valueM0;
    public static int valueN0;
    public static int valueO0;
    public static int valueP0;
    /**
     * unsetR0 and unsetF0 are both given 0, and valueS0 is given 1, the same value as
     * valueLowerG0. Code comparing these fields therefore finds equal values under different
     * names.
     */
    public static int unsetR0;
    public static int valueS0;
    /**
     * styleableBadge receives 29 entries in ascending order.
     */
    public static int[] styleableBadge;
    public static int unsetF0;
    /**
     * styleableRadio and styleableCheck each hold one entry, so index 0 is their only valid
     * position and any other index throws ArrayIndexOutOfBoundsException.
     */
    public static int[] styleableRadio;
    /**
     * valueLowerG0 through valueLowerZ0 are twenty fields set to 1 through 20 in letter order.
     * Together with valueA0 at 21, the two letter runs cover 1 to 36 with no gap and no repeat.
     */
    public static int valueLowerG0;
    public static int[] styleableCheck;
    public static int valueLowerH0;
    public static int valueLowerI0;
    public static int valueLowerJ0;
    public static int valueLowerK0;
    public static int valueLowerL0;
    public static int valueLowerM0;
    public static int valueLowerN0;
    public static int valueLowerO0;
    public static int valueLowerP0;
    public static int valueLowerQ0;
    public static int valueLowerR0;
    /**
     * styleableEmpty has length 0, so a loop over it runs zero times and reading any index throws.
     * It is still a non-null array once the class is initialized.
     */
    public static int[] styleableEmpty;
    public static int valueLowerS0;
    public static int valueLowerT0;
    public static int valueLowerU0;
    public static int[] styleableChip;
    public static int[] styleableSpinner;
    public static int valueLowerV0;
    public static int valueLowerW0;
    public static int valueLowerX0;
    public static int valueLowerY0;
    public static int valueLowerZ0;
    public static int[] styleableSlider;
    /**
     * styleableSnack and styleableMu receive the same six values, but from two separate new int[]
     * expressions. Writing into one array leaves the other unchanged, and == between them is
     * false.
     */
    public static int[] styleableSnack;
    public static int[] styleableHeader;
    public static int[] styleableDrawer;
    public static int[] styleableSwitch;
    public static int[] styleableToolbar;
    public static int[] styleableTabs;
    public static int[] styleableRating;
    public static int[] styleableProgress;
    public static int[] styleableSearch;
    public static int[] styleableMenu;
    /**
     * styleableLayout is the longest array here, with more than a hundred entries.
     */
    public static int[] styleableLayout;
    public static int[] styleableDialog;
    public static int[] styleableBanner;
    public static int[] styleableButton;
    public static int[] styleableCard;
    public static int[] styleableFrame;
    public static int[] styleableImage;
    public static int[] styleableIcon;
    public static int[] styleableList;
    public static int[] styleableAvatar;
    public static int[] styleableBorder;
    public static int[] styleableCalendar;
    public static int[] styleableDivider;
    public static int[] styleableExpand;
    public static int[] styleableFab;
    public static int[] styleableGrid;
    public static int[] styleableHint;
    public static int[] styleableInput;
    public static int[] styleableJoin;
    public static int[] styleableKnob;
    public static int[] styleableLabel;
    public static int[] styleableMarquee;
    public static int[] styleableNav;
    public static int[] styleableOverlay;
    public static int[] styleablePanel;
    public static int[] styleableQuote;
    public static int[] styleableRing;
    public static int[] styleableScroll;
    public static int[] styleableTrack;
    public static int[] styleableUnit;
    public static int[] styleableVideo;
    public static int[] styleableWindow;
    public static int[] styleableXray;
    public static int[] styleableYield;
    public static int[] styleableZone;
    public static int[] styleableAlpha;
    public static int[] styleableBeta;
    public static int[] styleableGamma;
    public static int[] styleableDelta;
    public static int[] styleableEpsilon;
    public static int[] styleableKappa;
    public static int[] styleableSigma;
    public static int[] styleableTheta;
    public static int[] styleableLambda;
    public static int[] styleableMu;
    public static int[] styleableNu;
    public static int[] styleableXi;
    public static int[] styleableRho;
    public static int[] styleablePi;
    public static int[] styleableTau;
    public static int[] styleableUpsilon;
    public static int[] styleablePhi;
    public static int[] styleableChi;
    public static int[] styleablePsi;
    public static int[] styleableOmicron;
    public static int[] styleableEta;
    /**
     * Runs once, when the class is first actively used, for example when any of these fields is
     * read. The JVM serializes class initialization across threads, so readers in other threads
     * see the assigned values after this block finishes. Code that runs during the block and reads
     * a field not yet assigned sees 0 or null.
     */
    static
    {
        // Assignments follow value order rather than declaration order: the uppercase run comes
        // first, then the 0 and 1 pair, then the lowercase run, then the arrays.
        StyleableIds.valueA0 = 21;
        StyleableIds.valueB0 = 22;
        StyleableIds.valueC0 = 23;
        StyleableIds.valueD0 = 24;
        StyleableIds.valueE0 = 25;
        StyleableIds.valueF0 = 26;
        StyleableIds.valueG0 = 27;
        StyleableIds.valueH0 = 28;
        StyleableIds.valueI0 = 29;
        StyleableIds.valueJ0 = 30;
        StyleableIds.valueK0 = 31;
        StyleableIds.valueL0 = 32;
        StyleableIds.valueM0 = 33;
        StyleableIds.valueN0 = 34;
        StyleableIds.valueO0 = 35;
        StyleableIds.valueP0 = 36;
        StyleableIds.unsetR0 = 0;
        StyleableIds.valueS0 = 1;
        // 0 is already the default of an int static field, so this assignment leaves unsetF0 at
        // the same value it would have without it.
        StyleableIds.unsetF0 = 0;
        // The lowercase run starts at 1, not 0. valueLowerG0 is 1 and each next letter adds 1, so
        // valueLowerZ0 ends at 20 and valueA0's 21 carries the run on.
        StyleableIds.valueLowerG0 = 1;
        StyleableIds.valueLowerH0 = 2;
        StyleableIds.valueLowerI0 = 3;
        StyleableIds.valueLowerJ0 = 4;
        StyleableIds.valueLowerK0 = 5;
        StyleableIds.valueLowerL0 = 6;
        StyleableIds.valueLowerM0 = 7;
        StyleableIds.valueLowerN0 = 8;
        StyleableIds.valueLowerO0 = 9;
        StyleableIds.valueLowerP0 = 10;
        StyleableIds.valueLowerQ0 = 11;
        StyleableIds.valueLowerR0 = 12;
        StyleableIds.valueLowerS0 = 13;
        StyleableIds.valueLowerT0 = 14;
        StyleableIds.valueLowerU0 = 15;
        StyleableIds.valueLowerV0 = 16;
        StyleableIds.valueLowerW0 = 17;
        StyleableIds.valueLowerX0 = 18;
        StyleableIds.valueLowerY0 = 19;
        StyleableIds.valueLowerZ0 = 20;
        StyleableIds.styleableBadge = new int[] { 2130968670, 2130968678, 2130968679, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968987, 2130969014, 2130969015, 2130969047, 2130969191, 2130969199, 2130969240, 2130969241, 2130969245, 2130969263, 2130969316, 2130969449, 2130969588, 2130969671, 2130969691, 2130969692, 2130969989, 2130969993, 2130970168, 2130970182 };
        StyleableIds.styleableRadio = new int[] { 16842931 };
        StyleableIds.styleableCheck = new int[] { 16843071 };
        StyleableIds.styleableEmpty = new int[0];
        // styleableChip shares five values with styleableBadge: 2130968670, 2130968678,
        // 2130969191, 2130969993 and 2130970182. Only 2130968852 is unique to it between the two
        // arrays. Because the values are copied into separate arrays, changing one array does not
        // carry over to the other.
        StyleableIds.styleableChip = new int[] { 2130968670, 2130968678, 2130968852, 2130969191, 2130969993, 2130970182 };
        StyleableIds.styleableSpinner = new int[] { 2130969079, 2130969274 };
        // Eight ascending entries. The first value, 16842994, also appears in styleableRho and
        // styleableEta.
        StyleableIds.styleableSlider = new int[] { 16842994, 2130968751, 2130968754, 2130969436, 2130969437, 2130969583, 2130969850, 2130969868 };
        StyleableIds.styleableSnack = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        StyleableIds.styleableHeader = new int[] { 16842960, 16843161 };
        StyleableIds.styleableDrawer = new int[] { 16843161, 16843849, 16843850, 16843851 };
        // Nine entries. The first, 16842964, is also held by styleableRing, styleableWindow and
        // styleableOmicron. 2130969047 here also appears in styleableBadge, styleableDialog,
        // styleableGrid, styleableRing, styleableWindow and styleableTheta.
        StyleableIds.styleableSwitch = new int[] { 16842964, 16843919, 16844096, 2130969047, 2130969080, 2130969425, 2130969426, 2130969427, 2130969976 };
        StyleableIds.styleableToolbar = new int[] { 2130969961, 2130969962, 2130969967, 2130969968 };
        StyleableIds.styleableTabs = new int[] { 2130969418, 2130969419, 2130969420 };
        StyleableIds.styleableRating = new int[] { 16843033, 2130969891, 2130970165, 2130970166 };
        StyleableIds.styleableProgress = new int[] { 16843074, 2130970147, 2130970148, 2130970149 };
        StyleableIds.styleableSearch = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // Twenty-two entries. The last four, 2130969162, 2130969171, 2130970061 and 2130970116,
        // are also the last four of styleableTau.
        StyleableIds.styleableMenu = new int[] { 16842804, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130969027, 2130969028, 2130969029, 2130969030, 2130969032, 2130969033, 2130969034, 2130969035, 2130969051, 2130969118, 2130969162, 2130969171, 2130969346, 2130969429, 2130970061, 2130970116 };
        StyleableIds.styleableLayout = new int[] { 16842839, 16842926, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968621, 2130968634, 2130968635, 2130968636, 2130968637, 2130968660, 2130968723, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968755, 2130968756, 2130968796, 2130968807, 2130968865, 2130968866, 2130968867, 2130968869, 2130968870, 2130968871, 2130968872, 2130968897, 2130968899, 2130968920, 2130968955, 2130969011, 2130969012, 2130969013, 2130969017, 2130969022, 2130969040, 2130969041, 2130969044, 2130969045, 2130969046, 2130969240, 2130969256, 2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969627, 2130969628, 2130969629, 2130969670, 2130969672, 2130969735, 2130969738, 2130969739, 2130969740, 2130969809, 2130969812, 2130969813, 2130969814, 2130969878, 2130969879, 2130970024, 2130970084, 2130970086, 2130970087, 2130970088, 2130970090, 2130970091, 2130970092, 2130970093, 2130970104, 2130970105, 2130970185, 2130970186, 2130970188, 2130970189, 2130970281, 2130970302, 2130970303, 2130970304, 2130970305, 2130970306, 2130970307, 2130970308, 2130970309, 2130970310, 2130970311 };
        StyleableIds.styleableDialog = new int[] { 2130968628, 2130968680, 2130969047, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969200, 2130969518, 2130969587, 2130969618, 2130969620, 2130969621, 2130969750 };
        // 2130969829 and 2130969837 sit next to each other here. The same pair also appears in
        // styleableButton, styleableImage, styleableGrid, styleableRing, styleableScroll,
        // styleableWindow, styleableTheta and styleableUpsilon, so editing one array's copy leaves
        // the others as they are.
        StyleableIds.styleableBanner = new int[] { 16843072, 2130968926, 2130969309, 2130969829, 2130969837 };
        // Twenty-four entries. Three of them, 2130969618, 2130969620 and 2130969621, also appear
        // together in styleableDialog.
        StyleableIds.styleableButton = new int[] { 16843039, 16843040, 16843840, 2130968680, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968716, 2130969178, 2130969454, 2130969455, 2130969456, 2130969618, 2130969620, 2130969621, 2130969625, 2130969829, 2130969837, 2130969841 };
        StyleableIds.styleableCard = new int[] { 2130968639 };
        StyleableIds.styleableFrame = new int[] { 16843071, 16843072, 2130968770, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968946, 2130968947, 2130968949, 2130968950, 2130968952 };
        StyleableIds.styleableImage = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968799, 2130968800, 2130968804, 2130968805, 2130968808, 2130968809, 2130968810, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968823, 2130968824, 2130968825, 2130968827, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130969065, 2130969197, 2130969246, 2130969250, 2130969758, 2130969829, 2130969837, 2130969847, 2130970106, 2130970122 };
        StyleableIds.styleableIcon = new int[] { 2130968798, 2130968819, 2130968820, 2130968821, 2130969815, 2130969869, 2130969870 };
        StyleableIds.styleableList = new int[] { 2130968856, 2130968857, 2130968858, 2130968953, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969097, 2130969173, 2130969511, 2130969798, 2130969800, 2130969977, 2130970168, 2130970170, 2130970171, 2130970178, 2130970181, 2130970184 };
        StyleableIds.styleableAvatar = new int[] { 2130969356, 2130969357 };
        StyleableIds.styleableBorder = new int[] { 16843173, 16843551, 16844359, 2130968640, 2130969341 };
        StyleableIds.styleableCalendar = new int[] { 16843015, 2130968748, 2130968757, 2130968758 };
        StyleableIds.styleableDivider = new int[] { 2130969340, 2130969975 };
        // styleableExpand, styleablePanel, styleableWindow and the single-entry styleableRadio all
        // start with 16842931.
        StyleableIds.styleableExpand = new int[] { 16842931, 2130969353, 2130969354, 2130969355, 2130969404, 2130969414, 2130969415 };
        StyleableIds.styleableFab = new int[] { 2130968654, 2130968655, 2130968699, 2130968864, 2130969031, 2130969177, 2130969877, 2130970128 };
        StyleableIds.styleableGrid = new int[] { 16842766, 2130968680, 2130968681, 2130968722, 2130969047, 2130969065, 2130969105, 2130969106, 2130969197, 2130969244, 2130969510, 2130969686, 2130969758, 2130969829, 2130969837, 2130969847, 2130970259 };
        StyleableIds.styleableHint = new int[] { 2130968705 };
        StyleableIds.styleableInput = new int[] { 2130969304, 2130969327, 2130969336, 2130969430, 2130969795 };
        StyleableIds.styleableJoin = new int[] { 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169 };
        StyleableIds.styleableKnob = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969161, 2130969170, 2130969171, 2130969172, 2130970239 };
        StyleableIds.styleableLabel = new int[] { 16843017, 16843264, 2130969175 };
        StyleableIds.styleableMarquee = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        // styleableNav and styleableBorder both begin with 16843173.
        StyleableIds.styleableNav = new int[] { 16843173, 16844052 };
        StyleableIds.styleableOverlay = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969015, 2130969020, 2130969515, 2130969845 };
        StyleableIds.styleablePanel = new int[] { 16842931, 16842996, 16842997, 16843137 };
        StyleableIds.styleableQuote = new int[] { 16843436, 16843437 };
        StyleableIds.styleableRing = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968680, 2130968681, 2130968964, 2130969047, 2130969245, 2130969247, 2130969248, 2130969249, 2130969251, 2130969252, 2130969758, 2130969829, 2130969837, 2130969979, 2130969980, 2130970183 };
        StyleableIds.styleableScroll = new int[] { 16843237, 2130968773, 2130968799, 2130968801, 2130968802, 2130968803, 2130968804, 2130969758, 2130969829, 2130969837, 2130969964, 2130969979, 2130969980 };
        StyleableIds.styleableTrack = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        // Twenty-three entries. Five of styleableTrack's six values appear here; 16843232 does
        // not. 2130969251 and 2130969252 are shared with styleableRing.
        StyleableIds.styleableUnit = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968596, 2130968616, 2130968618, 2130968641, 2130968939, 2130969251, 2130969252, 2130969605, 2130969843, 2130970191 };
        StyleableIds.styleableVideo = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969684, 2130969983 };
        // Thirty-six entries. This is one of the four arrays whose first value is 16842931.
        StyleableIds.styleableWindow = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968725, 2130969018, 2130969019, 2130969037, 2130969047, 2130969188, 2130969306, 2130969308, 2130969310, 2130969311, 2130969312, 2130969314, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969330, 2130969332, 2130969334, 2130969335, 2130969517, 2130969829, 2130969837, 2130969984, 2130969985, 2130969986, 2130969987, 2130970192 };
        StyleableIds.styleableXray = new int[] { 16843126, 16843465, 2130969614 };
        StyleableIds.styleableYield = new int[] { 2130969960 };
        StyleableIds.styleableZone = new int[] { 2130969617, 2130969624 };
        StyleableIds.styleableAlpha = new int[] { 16842948, 16842987, 16842993, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969352, 2130969757, 2130969876, 2130969950 };
        StyleableIds.styleableBeta = new int[] { 2130969286 };
        StyleableIds.styleableGamma = new int[] { 2130968712 };
        StyleableIds.styleableDelta = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968645, 2130968646, 2130968661, 2130968669, 2130968680, 2130968845, 2130968925, 2130969001, 2130969179, 2130969188, 2130969198, 2130969253, 2130969349, 2130969696, 2130969697, 2130969806, 2130969807, 2130969808, 2130969988, 2130970019, 2130970260, 2130970287 };
        StyleableIds.styleableEpsilon = new int[] { 16842986, 16842987, 2130969892, 2130969894, 2130969895, 2130969896, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936 };
        StyleableIds.styleableKappa = new int[] { 2130969421, 2130969422 };
        StyleableIds.styleableSigma = new int[] { 2130969873, 2130969874, 2130969875 };
        StyleableIds.styleableTheta = new int[] { 16843039, 2130968617, 2130968648, 2130968677, 2130968680, 2130968681, 2130969047, 2130969506, 2130969829, 2130969837 };
        StyleableIds.styleableLambda = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969671 };
        StyleableIds.styleableMu = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        // The only value in styleableNu, 16843161, is also the second entry of styleableHeader and
        // the first of styleableDrawer.
        StyleableIds.styleableNu = new int[] { 16843161 };
        StyleableIds.styleableXi = new int[] { 16843044, 16843045, 16843074, 2130969849, 2130969884, 2130970022, 2130970023, 2130970025, 2130970139, 2130970140, 2130970141, 2130970215, 2130970227, 2130970228 };
        StyleableIds.styleableRho = new int[] { 16842754, 16842994, 16843087 };
        // Twenty-seven ascending entries, nearly a contiguous run from 2130970026 to 2130970054.
        // Only 2130970048 and 2130970051 are skipped.
        StyleableIds.styleablePi = new int[] { 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970049, 2130970050, 2130970052, 2130970053, 2130970054 };
        StyleableIds.styleableTau = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969162, 2130969171, 2130970061, 2130970116 };
        // Seventy-four entries, second in length only to styleableLayout.
        StyleableIds.styleableUpsilon = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968978, 2130968979, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969075, 2130969076, 2130969081, 2130969192, 2130969193, 2130969194, 2130969195, 2130969203, 2130969204, 2130969205, 2130969206, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969652, 2130969653, 2130969654, 2130969673, 2130969674, 2130969675, 2130969829, 2130969837, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130970012, 2130970013, 2130970014 };
        StyleableIds.styleablePhi = new int[] { 16842804, 2130969063, 2130969064 };
        // 2130968940 through 2130968945 appear here and in styleableBadge. The two arrays also
        // share 2130969449, 2130969671, 2130969989 and 2130970168.
        StyleableIds.styleableChi = new int[] { 16842927, 16843072, 2130968749, 2130968853, 2130968854, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969449, 2130969451, 2130969507, 2130969517, 2130969585, 2130969586, 2130969671, 2130969989, 2130969991, 2130969992, 2130970168, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970179, 2130970180 };
        StyleableIds.styleablePsi = new int[] { 16842752, 16842970, 2130969619, 2130969622, 2130970127 };
        // Each of styleableOmicron's three values also appears in styleableRing. 2130968680 and
        // 2130968681 are also in styleableGrid.
        StyleableIds.styleableOmicron = new int[] { 16842964, 2130968680, 2130968681 };
        // This is the last assignment; once it runs, class initialization completes and every
        // field holds its final starting value.
        StyleableIds.styleableEta = new int[] { 16842960, 16842994, 16842995 };
    }
}
