package app.styles;

import ru.zalrenix.mobileportal.R;

/**
 * Attribute id arrays of the styleable resources, as passed to obtainStyledAttributes.
 */
public final class StyleableIds {
    /**
     * 29 ids at indices 0 to 28. Indices 3 to 8 hold the consecutive run 2130968905 to 2130968910.
     * attrIdsZ2 holds the same run at indices 5 to 10, so one id sits at different positions in
     * the two arrays.
     */
    public static final int[] attrIdsA = new int[] { 2130968657, 2130968664, 2130968665, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968967, 2130968998, 2130968999, 2130969033, 2130969173, 2130969181, 2130969187, 2130969188, 2130969192, 2130969212, 2130969237, 2130969364, 2130969526, 2130969587, 2130969606, 2130969607, 2130969764, 2130969768, 2130969913, 2130969927 };
	/**
	 * A single id, 16842931, so the resulting TypedArray has length 1 and index 0 is its only
	 * position. The same id opens attrIdsUpperZ, attrIdsZ1 and attrIdsUpperG0 at index 0 too.
	 */
	public static final int[] attrIdsB = new int[] {
        16842931
    };
    /**
     * A single id, 16843071, read at index 0. attrIdsUpperE also starts with this id, but there
     * twelve more entries follow it.
     */
    public static final int[] attrIdsC = new int[] {
        16843071
    };
    /**
     * An empty array. A TypedArray obtained with it has length 0, so no index can be read from it.
     * attrIdsQ, attrIdsY0, attrIdsZ0 and attrIdsUpperA0 are empty in the same way.
     */
    public static final int[] attrIdsD = new int[] {

    };
    /**
     * Six ids whose indices 0 and 1 match attrIdsA. Index 2 (2130968820) does not occur in
     * attrIdsA, and index 5 equals the last entry of attrIdsA, so code reading both arrays must
     * look up each index in its own array.
     */
    public static final int[] attrIdsE = new int[] {
        2130968657,
        2130968664,
        2130968820,
        2130969173,
        2130969768,
        2130969927
    };
    /**
     * Two ids; the lower one, 2130969066, is at index 0 as the ascending order requires.
     */
    public static final int[] attrIdsF = new int[] {
        2130969066,
        2130969219
    };
    /**
     * Two ids, 2130968617 at index 0 and 2130968619 at index 1; the TypedArray built from them has
     * length 2.
     */
    public static final int[] attrIdsG = new int[] {
        2130968617,
        2130968619
    };
    /**
     * Five ids. The first, 16842755, is also the only entry of attrIdsB0 and attrIdsQ0 and the
     * first entry of attrIdsO0, attrIdsP0 and attrIdsQ1. Index 1 holds 2130968579, which attrIdsR1
     * also keeps at index 1.
     */
    public static final int[] attrIdsH = new int[] {
        16842755,
        2130968579,
        2130968971,
        2130968972,
        2130969815
    };
    /**
     * A single id, 2130968633, read at index 0.
     */
    public static final int[] attrIdsI = new int[] {
        2130968633
    };
    /**
     * Eight ids at indices 0 to 7, from 16842994 up to 2130969709. The adjacent ids 2130969353 and
     * 2130969354 sit at indices 3 and 4.
     */
    public static final int[] attrIdsJ = new int[] {
        16842994,
        2130968732,
        2130968735,
        2130969353,
        2130969354,
        2130969521,
        2130969701,
        2130969709
    };
    /**
     * Six ids identical in value and order to attrIdsK2, so both give the same indices. They are
     * separate array objects, though, so editing one leaves the other unchanged.
     */
    public static final int[] attrIdsK = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Two ids. The second, 16843161, is the first entry of attrIdsM and the only entry of
     * attrIdsL2, so index 1 here reads the same attribute as index 0 there.
     */
    public static final int[] attrIdsL = new int[] {
        16842960,
        16843161
    };
    /**
     * Four ids: 16843161 at index 0, then the consecutive run 16843849 to 16843851 at indices 1 to
     * 3.
     */
    public static final int[] attrIdsM = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * Nine ids. 2130969033 at index 3 is also the only id of attrIdsE0, and the consecutive ids
     * 2130969342 to 2130969344 fill indices 5 to 7.
     */
    public static final int[] attrIdsN = new int[] {
        16842964,
        16843919,
        16844096,
        2130969033,
        2130969067,
        2130969342,
        2130969343,
        2130969344,
        2130969754
    };
    /**
     * Four ids in two adjacent pairs: 2130969745 and 2130969746 at indices 0 and 1, and 2130969750
     * and 2130969751 at indices 2 and 3.
     */
    public static final int[] attrIdsO = new int[] {
        2130969745,
        2130969746,
        2130969750,
        2130969751
    };
    /**
     * Three consecutive ids, 2130969338 to 2130969340, so index i holds 2130969338 + i; for
     * example, index 2 is 2130969340.
     */
    public static final int[] attrIdsP = new int[] {
        2130969338,
        2130969339,
        2130969340
    };
    /**
     * Empty like attrIdsD; a TypedArray obtained with it holds no values.
     */
    public static final int[] attrIdsQ = new int[] {

    };
    /**
     * Four ids: 16843033 at index 0, then 2130969732, 2130969910 and 2130969911 at indices 1 to 3.
     */
    public static final int[] attrIdsR = new int[] {
        16843033,
        2130969732,
        2130969910,
        2130969911
    };
    /**
     * Four ids. 16843074 is at index 0; attrIdsO2 also holds it, but at index 2. It is followed by
     * the consecutive run 2130969904 to 2130969906.
     */
    public static final int[] attrIdsS = new int[] {
        16843074,
        2130969904,
        2130969905,
        2130969906
    };
    /**
     * Seven ids: 16842804 first, then 16843117 to 16843120 at indices 1 to 4, then 16843666 and
     * 16843667 at indices 5 and 6.
     */
    public static final int[] attrIdsT = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * 22 ids; index 0 is 16842804, as in attrIdsT. The ids at indices 16, 17, 20 and 21
     * (2130969137, 2130969147, 2130969819 and 2130969874) are also the last four of attrIdsU2,
     * where they sit at indices 12 to 15.
     */
    public static final int[] attrIdsU = new int[] {
        16842804,
        2130968650,
        2130968651,
        2130968652,
        2130968653,
        2130968654,
        2130969011,
        2130969012,
        2130969013,
        2130969014,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969037,
        2130969101,
        2130969137,
        2130969147,
        2130969266,
        2130969346,
        2130969819,
        2130969874
    };
    /**
     * 127 ids, the longest array here, with indices 0 to 126. Inserting an id near the front would
     * shift more than a hundred positions. 2130969653 also appears as the second entry of
     * attrIdsW.
     */
    public static final int[] attrIdsV = new int[] {
        16842839,
        16842926,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968592,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968612,
        2130968618,
        2130968622,
        2130968623,
        2130968624,
        2130968625,
        2130968648,
        2130968705,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968728,
        2130968737,
        2130968738,
        2130968766,
        2130968777,
        2130968833,
        2130968834,
        2130968835,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130968865,
        2130968867,
        2130968889,
        2130968920,
        2130968989,
        2130968994,
        2130968995,
        2130969001,
        2130969006,
        2130969024,
        2130969025,
        2130969029,
        2130969030,
        2130969032,
        2130969187,
        2130969206,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969557,
        2130969558,
        2130969559,
        2130969586,
        2130969588,
        2130969614,
        2130969617,
        2130969618,
        2130969619,
        2130969646,
        2130969651,
        2130969653,
        2130969654,
        2130969720,
        2130969721,
        2130969781,
        2130969842,
        2130969844,
        2130969845,
        2130969846,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969862,
        2130969863,
        2130969930,
        2130969931,
        2130969933,
        2130969934,
        2130969991,
        2130970006,
        2130970007,
        2130970008,
        2130970009,
        2130970010,
        2130970011,
        2130970012,
        2130970013,
        2130970014,
        2130970015
    };
    /**
     * Two ids, 16843534 at index 0 and 2130969653 at index 1; the latter also appears inside
     * attrIdsV.
     */
    public static final int[] attrIdsW = new int[] {
        16843534,
        2130969653
    };
    /**
     * 27 ids. Indices 2 to 17 run from 2130968668 to 2130968684 but skip 2130968673. That gap is
     * why index 7 holds 2130968674 rather than 2130968673, and why indices 7 to 17 equal
     * 2130968667 + i.
     */
    public static final int[] attrIdsX = new int[] {
        2130968646,
        2130968658,
        2130968668,
        2130968669,
        2130968670,
        2130968671,
        2130968672,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130969189,
        2130969190,
        2130969265,
        2130969422,
        2130969426,
        2130969534,
        2130969536,
        2130969989,
        2130969990
    };
    /**
     * Ten ids starting with 16843065. 2130969942 at index 7 also appears in attrIdsC2, where it
     * sits at index 24.
     */
    public static final int[] attrIdsY = new int[] {
        16843065,
        2130969178,
        2130969213,
        2130969218,
        2130969437,
        2130969692,
        2130969694,
        2130969942,
        2130969945,
        2130969952
    };
    /**
     * 17 ids, with the consecutive run 2130969085 to 2130969091 at indices 3 to 9. The entries
     * 2130969549, 2130969551 and 2130969552 at indices 13 to 15 also appear in attrIdsUpperB and
     * attrIdsV0.
     */
    public static final int[] attrIdsZ = new int[] {
        2130968620,
        2130968666,
        2130969033,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969182,
        2130969431,
        2130969525,
        2130969549,
        2130969551,
        2130969552,
        2130969629
    };
    /**
     * Five ids ending with the pair 2130969658 and 2130969666. That pair recurs in several arrays
     * here and is the whole of attrIdsUpperX0.
     */
    public static final int[] attrIdsUpperA = new int[] {
        16843072,
        2130968895,
        2130969231,
        2130969658,
        2130969666
    };
    /**
     * 24 ids whose first five (16843039, 16843040, 16843840, 2130968666, 2130968691) are also the
     * first five of attrIdsA2. So indices 0 to 4 match between the two, but index 5 differs:
     * 2130968692 here, 2130968922 there.
     */
    public static final int[] attrIdsUpperB = new int[] {
        16843039,
        16843040,
        16843840,
        2130968666,
        2130968691,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968697,
        2130968698,
        2130968699,
        2130968700,
        2130969155,
        2130969369,
        2130969370,
        2130969371,
        2130969549,
        2130969551,
        2130969552,
        2130969556,
        2130969658,
        2130969666,
        2130969691
    };
    /**
     * A single id, 2130968629, at index 0.
     */
    public static final int[] attrIdsUpperC = new int[] {
        2130968629
    };
    /**
     * Two ids: 2130969613 at index 0 and 2130969689 at index 1.
     */
    public static final int[] attrIdsUpperD = new int[] {
        2130969613,
        2130969689
    };
    /**
     * 13 ids. From index 8 they hold 2130968911, 2130968912, 2130968914, 2130968915 and
     * 2130968917, skipping 2130968913 and 2130968916, which attrIdsUpperY1 includes. So 2130968914
     * is index 10 here but index 3 there.
     */
    public static final int[] attrIdsUpperE = new int[] {
        16843071,
        16843072,
        2130968741,
        2130968742,
        2130968743,
        2130968745,
        2130968746,
        2130968747,
        2130968911,
        2130968912,
        2130968914,
        2130968915,
        2130968917
    };
    /**
     * Eleven consecutive ids, 2130968749 to 2130968759, so index i holds 2130968749 + i; for
     * example, index 10 is 2130968759.
     */
    public static final int[] attrIdsUpperF = new int[] {
        2130968749,
        2130968750,
        2130968751,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968759
    };
    /**
     * Six ids, all found in attrIdsQ2 and attrIdsR2. Those arrays insert 16843627 and 16843628
     * after the first three, so 2130968997 is index 3 here but index 5 there.
     */
    public static final int[] attrIdsUpperG = new int[] {
        16843247,
        16843248,
        16843249,
        2130968997,
        2130969774,
        2130969775
    };
    /**
     * Four ids: 16843016 at index 0, then the consecutive 2130968763 to 2130968765 at indices 1 to
     * 3.
     */
    public static final int[] attrIdsUpperH = new int[] {
        16843016,
        2130968763,
        2130968764,
        2130968765
    };
    /**
     * 42 ids beginning 16842804, 16842901, 16842904. The consecutive run 2130968813 to 2130968819
     * fills indices 25 to 31, and the pair 2130969658 and 2130969666 sits at indices 37 and 38.
     */
    public static final int[] attrIdsUpperI = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968769,
        2130968770,
        2130968774,
        2130968775,
        2130968778,
        2130968779,
        2130968780,
        2130968782,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968793,
        2130968794,
        2130968795,
        2130968797,
        2130968813,
        2130968814,
        2130968815,
        2130968816,
        2130968817,
        2130968818,
        2130968819,
        2130969051,
        2130969179,
        2130969193,
        2130969198,
        2130969632,
        2130969658,
        2130969666,
        2130969697,
        2130969864,
        2130969879
    };
    /**
     * Seven ids. 2130969655 at index 4 and 2130969712 at index 6 are also the last two entries of
     * attrIdsUpperP0.
     */
    public static final int[] attrIdsUpperJ = new int[] {
        2130968768,
        2130968789,
        2130968790,
        2130968791,
        2130969655,
        2130969710,
        2130969712
    };
    /**
     * Sixteen consecutive ids, 2130968940 to 2130968955, so index i is 2130968940 + i and index 15
     * is the last.
     */
    public static final int[] attrIdsUpperK = new int[] {
        2130968940,
        2130968941,
        2130968942,
        2130968943,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968955
    };
    /**
     * Three ids: 2130969214, 2130969216 and 2130969217. The skipped 2130969215 is held by
     * attrIdsUpperH0 instead, at its index 1.
     */
    public static final int[] attrIdsUpperL = new int[] {
        2130969214,
        2130969216,
        2130969217
    };
    /**
     * Two ids: 2130968809 at index 0 and 2130968812 at index 1.
     */
    public static final int[] attrIdsUpperM = new int[] {
        2130968809,
        2130968812
    };
    /**
     * Three ids. 2130969400 at index 1 is the only entry of attrIdsUpperN1, where it sits at index
     * 0.
     */
    public static final int[] attrIdsUpperN = new int[] {
        2130968810,
        2130969400,
        2130969656
    };
    /**
     * 24 ids, with the consecutive run 2130969069 to 2130969076 at indices 4 to 11.
     */
    public static final int[] attrIdsUpperO = new int[] {
        2130968824,
        2130968825,
        2130968826,
        2130968918,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969084,
        2130969149,
        2130969425,
        2130969640,
        2130969642,
        2130969755,
        2130969913,
        2130969915,
        2130969916,
        2130969923,
        2130969926,
        2130969929
    };
    /**
     * Two adjacent ids: 2130969276 at index 0 and 2130969277 at index 1.
     */
    public static final int[] attrIdsUpperP = new int[] {
        2130969276,
        2130969277
    };
    /**
     * Five ids. 16843173 at index 0 also opens attrIdsS0 and sits at index 2 in attrIdsW1.
     */
    public static final int[] attrIdsUpperQ = new int[] {
        16843173,
        16843551,
        16844359,
        2130968630,
        2130969261
    };
    /**
     * Four ids. 16843015 and 2130968729 at indices 0 and 1 are also the first two of
     * attrIdsUpperT0, but index 2 differs: 2130968739 here, 2130968731 there.
     */
    public static final int[] attrIdsUpperR = new int[] {
        16843015,
        2130968729,
        2130968739,
        2130968740
    };
    /**
     * 124 ids whose first 34 (indices 0 to 33) match attrIdsUpperW entry for entry. At index 34
     * this array holds 2130968901, while attrIdsUpperW holds 2130969010, so index constants for
     * one cannot be reused for the other past index 33.
     */
    public static final int[] attrIdsUpperS = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968634,
        2130968637,
        2130968686,
        2130968687,
        2130968688,
        2130968761,
        2130968900,
        2130968901,
        2130969010,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969169,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969336,
        2130969341,
        2130969487,
        2130969488,
        2130969565,
        2130969573,
        2130969579,
        2130969608,
        2130969609,
        2130969610,
        2130969955,
        2130969957,
        2130969959,
        2130969996
    };
    /**
     * 115 ids that share many values with attrIdsUpperS but insert 16842965 to 16842969 at indices
     * 1 to 5. So 16842972 is index 6 here and index 2 in attrIdsUpperS.
     */
    public static final int[] attrIdsUpperT = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968686,
        2130968687,
        2130968688,
        2130968761,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968897,
        2130968900,
        2130968901,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969169,
        2130969270,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969336,
        2130969337,
        2130969341
    };
    /**
     * Four consecutive ids, 2130969620 to 2130969623, so index i is 2130969620 + i.
     */
    public static final int[] attrIdsUpperU = new int[] {
        2130969620,
        2130969621,
        2130969622,
        2130969623
    };
    /**
     * Two ids: 2130968903 at index 0 and 2130969578 at index 1.
     */
    public static final int[] attrIdsUpperV = new int[] {
        2130968903,
        2130969578
    };
    /**
     * 108 ids. After index 33 it omits 2130968901 and several ids between 2130969281 and
     * 2130969311 that attrIdsUpperS lists, and it adds 2130969489, which attrIdsUpperS lacks.
     */
    public static final int[] attrIdsUpperW = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968634,
        2130968637,
        2130968686,
        2130968687,
        2130968688,
        2130968761,
        2130968900,
        2130969010,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969169,
        2130969278,
        2130969279,
        2130969280,
        2130969284,
        2130969288,
        2130969289,
        2130969290,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969307,
        2130969312,
        2130969313,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969336,
        2130969341,
        2130969487,
        2130969488,
        2130969489,
        2130969565,
        2130969573,
        2130969579,
        2130969608,
        2130969609,
        2130969610,
        2130969955,
        2130969957,
        2130969959,
        2130969996
    };
    /**
     * 123 ids. Unlike attrIdsUpperS, it places 16843189 and 16843190 at indices 13 and 14, so
     * 16843551 is index 15 here but index 13 there.
     */
    public static final int[] attrIdsUpperX = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968634,
        2130968637,
        2130968686,
        2130968687,
        2130968688,
        2130968761,
        2130968896,
        2130968900,
        2130968901,
        2130968987,
        2130969010,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969169,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969336,
        2130969341,
        2130969487,
        2130969488,
        2130969565,
        2130969573,
        2130969579,
        2130969610,
        2130969743,
        2130969957,
        2130969959
    };
    /**
     * Two ids: 2130969260 at index 0 and 2130969753 at index 1.
     */
    public static final int[] attrIdsUpperY = new int[] {
        2130969260,
        2130969753
    };
    /**
     * Seven ids: 16842931 at index 0, then 2130969273 to 2130969275, 2130969324, 2130969334 and
     * 2130969335.
     */
    public static final int[] attrIdsUpperZ = new int[] {
        16842931,
        2130969273,
        2130969274,
        2130969275,
        2130969324,
        2130969334,
        2130969335
    };
    /**
     * Eleven ids: 2130968645 at index 0, then 2130968961 to 2130968966 at indices 1 to 6.
     * 2130968967 is skipped, so 2130968968 to 2130968970 fill indices 7 to 9, and 2130969433 comes
     * last.
     */
    public static final int[] attrIdsA0 = new int[] {
        2130968645,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968968,
        2130968969,
        2130968970,
        2130969433
    };
    /**
     * A single id, 16842755, which is also the first entry of attrIdsH.
     */
    public static final int[] attrIdsB0 = new int[] {
        16842755
    };
    /**
     * Twelve ids: the six consecutive ids 16843250 to 16843255 at indices 0 to 5, then six more
     * from 2130968990 to 2130969589.
     */
    public static final int[] attrIdsC0 = new int[] {
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130968990,
        2130968991,
        2130968992,
        2130968996,
        2130969529,
        2130969589
    };
    /**
     * Eight ids from 2130968643 to 2130969885. The two lowest, 2130968643 and 2130968644, are
     * adjacent at indices 0 and 1.
     */
    public static final int[] attrIdsD0 = new int[] {
        2130968643,
        2130968644,
        2130968685,
        2130968832,
        2130969015,
        2130969154,
        2130969719,
        2130969885
    };
    /**
     * A single id, 2130969033. It also appears at different indices in attrIdsA, attrIdsN,
     * attrIdsZ, attrIdsG0, attrIdsI0, attrIdsX1, attrIdsZ1 and attrIdsE2.
     */
    public static final int[] attrIdsE0 = new int[] {
        2130969033
    };
    /**
     * A single id, 2130969987, which is also the last entry of attrIdsUpperJ0, at its index 4.
     */
    public static final int[] attrIdsF0 = new int[] {
        2130969987
    };
    /**
     * Seven ids. 2130969033 sits at index 1, and the adjacent 2130969077 and 2130969078 sit at
     * indices 2 and 3.
     */
    public static final int[] attrIdsG0 = new int[] {
        2130968823,
        2130969033,
        2130969077,
        2130969078,
        2130969179,
        2130969697,
        2130969702
    };
    /**
     * Two adjacent ids, 2130968689 and 2130968690; attrIdsJ0 holds only the first of them.
     */
    public static final int[] attrIdsH0 = new int[] {
        2130968689,
        2130968690
    };
    /**
     * 17 ids. They start with 16842766, which also opens attrIdsUpperP0, attrIdsD1 and attrIdsC2,
     * and end with 2130969984 at index 16.
     */
    public static final int[] attrIdsI0 = new int[] {
        16842766,
        2130968666,
        2130968667,
        2130968704,
        2130969033,
        2130969051,
        2130969092,
        2130969093,
        2130969179,
        2130969191,
        2130969424,
        2130969604,
        2130969632,
        2130969658,
        2130969666,
        2130969697,
        2130969984
    };
    /**
     * A single id, 2130968689, at index 0; it equals the first entry of attrIdsH0.
     */
    public static final int[] attrIdsJ0 = new int[] {
        2130968689
    };
    /**
     * Two ids: 2130969248 at index 0 and 2130969347 at index 1.
     */
    public static final int[] attrIdsK0 = new int[] {
        2130969248,
        2130969347
    };
    /**
     * Eight consecutive ids, 2130969138 to 2130969145; index i is 2130969138 + i.
     */
    public static final int[] attrIdsL0 = new int[] {
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145
    };
    /**
     * Ten ids. Indices 0 to 4 hold 16844082, 16844083, 16844095, 16844143 and 16844144. The other
     * five run from 2130969136 to 2130969964.
     */
    public static final int[] attrIdsM0 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969136,
        2130969146,
        2130969147,
        2130969148,
        2130969964
    };
    /**
     * Three ids: 16843017, 16843264 and 2130969151.
     */
    public static final int[] attrIdsN0 = new int[] {
        16843017,
        16843264,
        2130969151
    };
    /**
     * Three ids: 16842755, 16842960 and 16842961. attrIdsP0 drops the middle one, so 16842961 is
     * index 2 here but index 1 there.
     */
    public static final int[] attrIdsO0 = new int[] {
        16842755,
        16842960,
        16842961
    };
    /**
     * Two ids, 16842755 and 16842961. The second is one position earlier than in attrIdsO0.
     */
    public static final int[] attrIdsP0 = new int[] {
        16842755,
        16842961
    };
    /**
     * A single id, 16842755, the same value as attrIdsB0 but a distinct array object.
     */
    public static final int[] attrIdsQ0 = new int[] {
        16842755
    };
    /**
     * Twelve ids: 16843165, 16843166, 16843169 to 16843172, 16843265, 16843275, then the
     * consecutive 16844048 to 16844051 at indices 8 to 11.
     */
    public static final int[] attrIdsR0 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    /**
     * Two ids: 16843173 at index 0 and 16844052 at index 1.
     */
    public static final int[] attrIdsS0 = new int[] {
        16843173,
        16844052
    };
    /**
     * Eleven consecutive ids, 2130969158 to 2130969168, so index 10, the last, is 2130969168.
     */
    public static final int[] attrIdsT0 = new int[] {
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168
    };
    /**
     * 14 ids, with 2130969207 to 2130969210 consecutive at indices 5 to 8 and 2130969998 last at
     * index 13.
     */
    public static final int[] attrIdsU0 = new int[] {
        2130968632,
        2130968701,
        2130968723,
        2130968919,
        2130968956,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969547,
        2130969634,
        2130969635,
        2130969637,
        2130969998
    };
    /**
     * Eight ids. The first three, 2130969369 to 2130969371, also appear consecutively in
     * attrIdsUpperB.
     */
    public static final int[] attrIdsV0 = new int[] {
        2130969369,
        2130969370,
        2130969371,
        2130969549,
        2130969551,
        2130969552,
        2130969554,
        2130969556
    };
    /**
     * 19 ids whose indices 0 to 9 are the consecutive run 16843551 to 16843560. attrIdsX0 and
     * attrIdsUpperC0 skip 16843552 and 16843553, so 16843554 is index 3 here but index 1 in those
     * two.
     */
    public static final int[] attrIdsW0 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968960,
        2130969153,
        2130969487,
        2130969489,
        2130969955,
        2130969957,
        2130969959
    };
    /**
     * 21 ids. Indices 0 to 15 equal those of attrIdsUpperC0, and the tail is offset by one value.
     * Here indices 16 to 20 are 2130970000 to 2130970004; there they are 2130969999 to 2130970003.
     */
    public static final int[] attrIdsX0 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968960,
        2130969153,
        2130969487,
        2130969489,
        2130969957,
        2130969959,
        2130970000,
        2130970001,
        2130970002,
        2130970003,
        2130970004
    };
    /**
     * Empty; a TypedArray obtained with it has length 0.
     */
    public static final int[] attrIdsY0 = new int[] {

    };
    /**
     * Empty, so there is no index to read.
     */
    public static final int[] attrIdsZ0 = new int[] {

    };
    /**
     * Empty as well; its length is 0.
     */
    public static final int[] attrIdsUpperA0 = new int[] {

    };
    /**
     * Twelve ids, with the consecutive run 2130969567 to 2130969570 at indices 6 to 9 and
     * 2130969957 last at index 11.
     */
    public static final int[] attrIdsUpperB0 = new int[] {
        2130968960,
        2130969010,
        2130969153,
        2130969258,
        2130969489,
        2130969565,
        2130969567,
        2130969568,
        2130969569,
        2130969570,
        2130969713,
        2130969957
    };
    /**
     * 21 ids matching attrIdsX0 at indices 0 to 15. It then holds 2130969999 at index 16, which
     * attrIdsX0 lacks, and stops at 2130970003, so it lacks 2130970004.
     */
    public static final int[] attrIdsUpperC0 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968960,
        2130969153,
        2130969487,
        2130969489,
        2130969957,
        2130969959,
        2130969999,
        2130970000,
        2130970001,
        2130970002,
        2130970003
    };
    /**
     * 13 ids ending with two consecutive runs: 2130969961 to 2130969963 at indices 7 to 9, and
     * 2130969993 to 2130969995 at indices 10 to 12.
     */
    public static final int[] attrIdsUpperD0 = new int[] {
        2130969153,
        2130969489,
        2130969490,
        2130969491,
        2130969537,
        2130969539,
        2130969540,
        2130969961,
        2130969962,
        2130969963,
        2130969993,
        2130969994,
        2130969995
    };
    /**
     * 76 ids. Much of the middle covers the 2130969278 to 2130969341 range also found in
     * attrIdsUpperS and attrIdsUpperT, but it skips 2130969312, which both of those include. It
     * ends with 2130969423, 2130969428, 2130969436 and 2130969440.
     */
    public static final int[] attrIdsUpperE0 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968686,
        2130968687,
        2130968688,
        2130968761,
        2130968900,
        2130968901,
        2130969169,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969336,
        2130969341,
        2130969423,
        2130969428,
        2130969436,
        2130969440
    };
    /**
     * Nine ids: 16842927, 16842948, the consecutive 16843046 to 16843048, then four ids from
     * 2130968999 to 2130969695.
     */
    public static final int[] attrIdsUpperF0 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968999,
        2130969004,
        2130969429,
        2130969695
    };
    /**
     * Four ids: 16842931, 16842996, 16842997 and 16843137.
     */
    public static final int[] attrIdsUpperG0 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };
    /**
     * Three ids. 2130969951 at index 2 is also the last entry of attrIdsC2.
     */
    public static final int[] attrIdsUpperH0 = new int[] {
        2130969211,
        2130969215,
        2130969951
    };
    /**
     * Two adjacent ids: 16843436 at index 0 and 16843437 at index 1.
     */
    public static final int[] attrIdsUpperI0 = new int[] {
        16843436,
        16843437
    };
    /**
     * Five ids: the four of attrIdsO1 at the same indices 0 to 3, plus 2130969987 at index 4.
     */
    public static final int[] attrIdsUpperJ0 = new int[] {
        16842930,
        16843256,
        2130969053,
        2130969054,
        2130969987
    };
    /**
     * Three ids: 2130968798, then the adjacent 2130969204 and 2130969205.
     */
    public static final int[] attrIdsUpperK0 = new int[] {
        2130968798,
        2130969204,
        2130969205
    };
    /**
     * Five ids: 2130968659 to 2130968662 at indices 0 to 3, and 2130968666 at index 4.
     */
    public static final int[] attrIdsUpperL0 = new int[] {
        2130968659,
        2130968660,
        2130968661,
        2130968662,
        2130968666
    };
    /**
     * Six consecutive ids, 2130969372 to 2130969377; index i is 2130969372 + i.
     */
    public static final int[] attrIdsUpperM0 = new int[] {
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377
    };
    /**
     * Seven ids: 16843296, 16843916, 2130969023, then 2130969705 to 2130969708 at indices 3 to 6.
     */
    public static final int[] attrIdsUpperN0 = new int[] {
        16843296,
        16843916,
        2130969023,
        2130969705,
        2130969706,
        2130969707,
        2130969708
    };
    /**
     * 22 ids. The consecutive 16843191 to 16843194 at indices 1 to 4 are also the first four of
     * attrIdsUpperR0, where they sit at indices 0 to 3.
     */
    public static final int[] attrIdsUpperO0 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968666,
        2130968667,
        2130968928,
        2130969033,
        2130969192,
        2130969194,
        2130969195,
        2130969196,
        2130969199,
        2130969200,
        2130969632,
        2130969658,
        2130969666,
        2130969756,
        2130969757,
        2130969928
    };
    /**
     * Four ids: 16842766, 2130968767, 2130969655 and 2130969712.
     */
    public static final int[] attrIdsUpperP0 = new int[] {
        16842766,
        2130968767,
        2130969655,
        2130969712
    };
    /**
     * Eleven ids. 2130968973 to 2130968976 fill indices 2 to 5, and 2130970016 to 2130970018 fill
     * the last three, indices 8 to 10.
     */
    public static final int[] attrIdsUpperQ0 = new int[] {
        16843277,
        2130968666,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130969532,
        2130969616,
        2130970016,
        2130970017,
        2130970018
    };
    /**
     * Ten ids. After the four shared with attrIdsUpperO0 come 2130969229, 2130969241, 2130969242,
     * 2130969249, 2130969250 and 2130969255.
     */
    public static final int[] attrIdsUpperR0 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969229,
        2130969241,
        2130969242,
        2130969249,
        2130969250,
        2130969255
    };
    /**
     * 13 ids. 2130968769 at index 2 is followed, without 2130968770, by the consecutive 2130968771
     * to 2130968774 at indices 3 to 6.
     */
    public static final int[] attrIdsUpperS0 = new int[] {
        16843237,
        2130968744,
        2130968769,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130969632,
        2130969658,
        2130969666,
        2130969747,
        2130969756,
        2130969757
    };
    /**
     * Eleven ids ending with 2130969986. That id is also the only entry of attrIdsP2 and the
     * second entry of attrIdsUpperW0.
     */
    public static final int[] attrIdsUpperT0 = new int[] {
        16843015,
        2130968729,
        2130968731,
        2130968733,
        2130968734,
        2130968739,
        2130968760,
        2130968776,
        2130969055,
        2130969062,
        2130969986
    };
    /**
     * Two adjacent ids: 2130969748 at index 0 and 2130969749 at index 1.
     */
    public static final int[] attrIdsUpperU0 = new int[] {
        2130969748,
        2130969749
    };
    /**
     * Five ids. 2130969002 and 2130969003 at indices 1 and 2 also appear in attrIdsZ1, at indices
     * 5 and 6.
     */
    public static final int[] attrIdsUpperV0 = new int[] {
        2130969000,
        2130969002,
        2130969003,
        2130969005,
        2130969267
    };
    /**
     * Two ids, 2130968739 and 2130969986, both also present in attrIdsUpperT0, where they are
     * indices 5 and 10.
     */
    public static final int[] attrIdsUpperW0 = new int[] {
        2130968739,
        2130969986
    };
    /**
     * Just the recurring pair 2130969658 and 2130969666, at indices 0 and 1.
     */
    public static final int[] attrIdsUpperX0 = new int[] {
        2130969658,
        2130969666
    };
    /**
     * Seven ids in two runs: 2130969889 to 2130969892 at indices 0 to 3, and 2130969946 to
     * 2130969948 at indices 4 to 6.
     */
    public static final int[] attrIdsUpperY0 = new int[] {
        2130969889,
        2130969890,
        2130969891,
        2130969892,
        2130969946,
        2130969947,
        2130969948
    };
    /**
     * Three ids. The last two, 16844159 and 2130969346, are also the last two of attrIdsA1, but
     * index 0 differs: 16843958 here, 16842804 there.
     */
    public static final int[] attrIdsUpperZ0 = new int[] {
        16843958,
        16844159,
        2130969346
    };
    /**
     * Three ids that share indices 1 and 2 with attrIdsUpperZ0. Index 0, 16842804, also opens
     * attrIdsT and attrIdsU.
     */
    public static final int[] attrIdsA1 = new int[] {
        16842804,
        16844159,
        2130969346
    };
    /**
     * Three ids: 2130968666, 2130968811 and 2130969259.
     */
    public static final int[] attrIdsB1 = new int[] {
        2130968666,
        2130968811,
        2130969259
    };
    /**
     * Five ids from 2130969365 to 2130969914, with 2130969525 in the middle at index 2.
     */
    public static final int[] attrIdsC1 = new int[] {
        2130969365,
        2130969367,
        2130969525,
        2130969765,
        2130969914
    };
    /**
     * Six ids, the last three being the consecutive 16843230 to 16843232. attrIdsE1 holds 16843230
     * and 16843231 but not 16843232.
     */
    public static final int[] attrIdsD1 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * 23 ids; indices 7 to 11 are the consecutive run 16843233 to 16843237, directly after
     * 16843231 at index 6.
     */
    public static final int[] attrIdsE1 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968593,
        2130968613,
        2130968615,
        2130968631,
        2130968904,
        2130969199,
        2130969200,
        2130969535,
        2130969693,
        2130969936
    };
    /**
     * Nine ids: 16842926, then 16843052 to 16843057 at indices 1 to 6, then 2130969603 and
     * 2130969758.
     */
    public static final int[] attrIdsF1 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969603,
        2130969758
    };
    /**
     * Six consecutive ids, 2130969441 to 2130969446; index i is 2130969441 + i.
     */
    public static final int[] attrIdsG1 = new int[] {
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446
    };
    /**
     * Ten ids. 2130969608 to 2130969610 at indices 6 to 8 also appear consecutively in
     * attrIdsUpperS and attrIdsUpperW.
     */
    public static final int[] attrIdsH1 = new int[] {
        2130968634,
        2130968637,
        2130969010,
        2130969486,
        2130969488,
        2130969565,
        2130969608,
        2130969609,
        2130969610,
        2130969957
    };
    /**
     * Eight consecutive ids, 2130969476 to 2130969483, so index 7 is 2130969483.
     */
    public static final int[] attrIdsI1 = new int[] {
        2130969476,
        2130969477,
        2130969478,
        2130969479,
        2130969480,
        2130969481,
        2130969482,
        2130969483
    };
    /**
     * Two ids: 2130969538 at index 0 and 2130969541 at index 1.
     */
    public static final int[] attrIdsJ1 = new int[] {
        2130969538,
        2130969541
    };
    /**
     * 25 ids containing the runs 2130969857 to 2130969861 and 2130969875 to 2130969878. 2130969879
     * is absent, so 2130969880 follows 2130969878 directly.
     */
    public static final int[] attrIdsK1 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842927,
        16843087,
        16843108,
        16843692,
        16844085,
        2130968702,
        2130968703,
        2130969638,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969880,
        2130969881,
        2130969882,
        2130969883
    };
    /**
     * Six ids from 2130968640 to 2130969698.
     */
    public static final int[] attrIdsL1 = new int[] {
        2130968640,
        2130968957,
        2130969270,
        2130969447,
        2130969487,
        2130969698
    };
    /**
     * Two ids: 2130968977 at index 0 and 2130969271 at index 1.
     */
    public static final int[] attrIdsM1 = new int[] {
        2130968977,
        2130969271
    };
    /**
     * Three consecutive ids, 2130969816 to 2130969818.
     */
    public static final int[] attrIdsN1 = new int[] {
        2130969816,
        2130969817,
        2130969818
    };
    /**
     * Four ids, the same as the first four of attrIdsUpperJ0 and in the same order.
     */
    public static final int[] attrIdsO1 = new int[] {
        16842930,
        16843256,
        2130969053,
        2130969054
    };
    /**
     * Eleven ids, with 2130969580 to 2130969584 consecutive at indices 5 to 9.
     */
    public static final int[] attrIdsP1 = new int[] {
        16842960,
        2130968988,
        2130969052,
        2130969065,
        2130969268,
        2130969580,
        2130969581,
        2130969582,
        2130969583,
        2130969584,
        2130969630
    };
    /**
     * Four ids: 16842755, 16843245, 2130968642 and 2130969533.
     */
    public static final int[] attrIdsQ1 = new int[] {
        16842755,
        16843245,
        2130968642,
        2130969533
    };
    /**
     * Four ids. 2130968579 at index 1 matches index 1 of attrIdsH.
     */
    public static final int[] attrIdsR1 = new int[] {
        16844014,
        2130968579,
        2130969434,
        2130969983
    };
    /**
     * A single id, 2130969735, at index 0.
     */
    public static final int[] attrIdsS1 = new int[] {
        2130969735
    };
    /**
     * A single id, 2130969522, at index 0.
     */
    public static final int[] attrIdsT1 = new int[] {
        2130969522
    };
    /**
     * A single id, 2130968979, at index 0.
     */
    public static final int[] attrIdsU1 = new int[] {
        2130968979
    };
    /**
     * A single id, 2130969157, at index 0.
     */
    public static final int[] attrIdsV1 = new int[] {
        2130969157
    };
    /**
     * Five ids. 16843173 at index 2 also opens attrIdsS0 and attrIdsUpperQ, and 2130969658 at
     * index 4 appears here without 2130969666.
     */
    public static final int[] attrIdsW1 = new int[] {
        16843093,
        16843097,
        16843173,
        2130969368,
        2130969658
    };
    /**
     * 16 ids. The runs 2130969233 to 2130969234, 2130969238 to 2130969240, and 2130969252 to
     * 2130969255 occupy indices 5 and 6, 7 to 9, and 10 to 13.
     */
    public static final int[] attrIdsX1 = new int[] {
        2130968616,
        2130968666,
        2130969033,
        2130969227,
        2130969228,
        2130969233,
        2130969234,
        2130969238,
        2130969239,
        2130969240,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969264,
        2130969430
    };
    /**
     * Eight ids. 2130969549, 2130969554 and 2130969556 at indices 3 to 5 also appear in attrIdsV0.
     */
    public static final int[] attrIdsY1 = new int[] {
        2130969172,
        2130969236,
        2130969432,
        2130969549,
        2130969554,
        2130969556,
        2130969658,
        2130969666
    };
    /**
     * 36 ids. The consecutive run 2130969240 to 2130969247 fills indices 16 to 23, and 2130969759
     * to 2130969762 fill indices 31 to 34.
     */
    public static final int[] attrIdsZ1 = new int[] {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968707,
        2130969002,
        2130969003,
        2130969021,
        2130969033,
        2130969172,
        2130969228,
        2130969230,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969251,
        2130969253,
        2130969255,
        2130969256,
        2130969430,
        2130969658,
        2130969666,
        2130969759,
        2130969760,
        2130969761,
        2130969762,
        2130969937
    };
    /**
     * Three ids: 16842753, 16842960 and 2130969636.
     */
    public static final int[] attrIdsUpperA1 = new int[] {
        16842753,
        16842960,
        2130969636
    };
    /**
     * Two ids: 2130968808 at index 0 and 2130969814 at index 1.
     */
    public static final int[] attrIdsUpperB1 = new int[] {
        2130968808,
        2130969814
    };
    /**
     * 19 ids. 2130969007 to 2130969009 at indices 1 to 3 and 2130969727 to 2130969731 at indices
     * 11 to 15 are consecutive runs.
     */
    public static final int[] attrIdsUpperC1 = new int[] {
        2130968647,
        2130969007,
        2130969008,
        2130969009,
        2130969345,
        2130969419,
        2130969427,
        2130969492,
        2130969530,
        2130969543,
        2130969633,
        2130969727,
        2130969728,
        2130969729,
        2130969730,
        2130969731,
        2130969938,
        2130969939,
        2130969940
    };
    /**
     * Three ids: 16843126, 16843465 and 2130969546. 16843126 is also index 1 of attrIdsF2.
     */
    public static final int[] attrIdsUpperD1 = new int[] {
        16843126,
        16843465,
        2130969546
    };
    /**
     * A single id, 2130969744, at index 0.
     */
    public static final int[] attrIdsUpperE1 = new int[] {
        2130969744
    };
    /**
     * 36 ids. 16843240 to 16843246 are consecutive at indices 6 to 12, and 2130970005 is last at
     * index 35.
     */
    public static final int[] attrIdsUpperF1 = new int[] {
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968626,
        2130968628,
        2130968983,
        2130968986,
        2130969038,
        2130969040,
        2130969152,
        2130969192,
        2130969197,
        2130969226,
        2130969257,
        2130969269,
        2130969544,
        2130969572,
        2130969652,
        2130969690,
        2130969711,
        2130969773,
        2130969913,
        2130970005
    };
    /**
     * Four ids identical, including order, to attrIdsUpperH1, but held in a separate array object.
     */
    public static final int[] attrIdsUpperG1 = new int[] {
        16842994,
        16843049,
        16843050,
        2130968627
    };
    /**
     * The same four ids as attrIdsUpperG1; index 3 is 2130968627 in both.
     */
    public static final int[] attrIdsUpperH1 = new int[] {
        16842994,
        16843049,
        16843050,
        2130968627
    };
    /**
     * Three ids: 16843239, 2130969220 and 2130969545.
     */
    public static final int[] attrIdsUpperI1 = new int[] {
        16843239,
        2130969220,
        2130969545
    };
    /**
     * Four ids. The last two, 2130969423 and 2130969428, are also listed near the end of
     * attrIdsUpperE0.
     */
    public static final int[] attrIdsUpperJ1 = new int[] {
        16843039,
        16843040,
        2130969423,
        2130969428
    };
    /**
     * 17 ids. The ten consecutive ids 2130969590 to 2130969599 fill indices 4 to 13.
     */
    public static final int[] attrIdsUpperK1 = new int[] {
        2130968762,
        2130968993,
        2130969026,
        2130969031,
        2130969590,
        2130969591,
        2130969592,
        2130969593,
        2130969594,
        2130969595,
        2130969596,
        2130969597,
        2130969598,
        2130969599,
        2130969650,
        2130969779,
        2130969780
    };
    /**
     * 28 consecutive ids, 2130969493 to 2130969520, so index i is 2130969493 + i and index 27 is
     * 2130969520.
     */
    public static final int[] attrIdsUpperL1 = new int[] {
        2130969493,
        2130969494,
        2130969495,
        2130969496,
        2130969497,
        2130969498,
        2130969499,
        2130969500,
        2130969501,
        2130969502,
        2130969503,
        2130969504,
        2130969505,
        2130969506,
        2130969507,
        2130969508,
        2130969509,
        2130969510,
        2130969511,
        2130969512,
        2130969513,
        2130969514,
        2130969515,
        2130969516,
        2130969517,
        2130969518,
        2130969519,
        2130969520
    };
    /**
     * Five ids: 16842972, 16843551, 2130969312, 2130969487 and 2130969996.
     */
    public static final int[] attrIdsUpperM1 = new int[] {
        16842972,
        16843551,
        2130969312,
        2130969487,
        2130969996
    };
    /**
     * A single id, 2130969400, which is index 1 in attrIdsUpperN.
     */
    public static final int[] attrIdsUpperN1 = new int[] {
        2130969400
    };
    /**
     * Two ids: 2130969438 at index 0 and 2130969988 at index 1.
     */
    public static final int[] attrIdsUpperO1 = new int[] {
        2130969438,
        2130969988
    };
    /**
     * Two ids: 2130969548 at index 0 and 2130969555 at index 1.
     */
    public static final int[] attrIdsUpperP1 = new int[] {
        2130969548,
        2130969555
    };
    /**
     * Twelve ids; 2130969094 to 2130969098 fill indices 3 to 7.
     */
    public static final int[] attrIdsUpperQ1 = new int[] {
        16842948,
        16842987,
        16842993,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969272,
        2130969631,
        2130969718,
        2130969733
    };
    /**
     * A single id, 2130969615, at index 0.
     */
    public static final int[] attrIdsUpperR1 = new int[] {
        2130969615
    };
    /**
     * A single id, 2130969221, at index 0.
     */
    public static final int[] attrIdsUpperS1 = new int[] {
        2130969221
    };
    /**
     * A single id, 2130968696, at index 0.
     */
    public static final int[] attrIdsUpperT1 = new int[] {
        2130968696
    };
    /**
     * 13 ids. 2130969756 and 2130969757 at indices 10 and 11 also appear together in
     * attrIdsUpperO0, attrIdsUpperS0 and attrIdsUpperY1.
     */
    public static final int[] attrIdsUpperU1 = new int[] {
        16842804,
        16843087,
        16843088,
        2130968666,
        2130968978,
        2130968981,
        2130969033,
        2130969150,
        2130969180,
        2130969525,
        2130969756,
        2130969757,
        2130969912
    };
    /**
     * 29 ids. 2130969643 to 2130969645 fill indices 22 to 24, and 2130969997 is last at index 28.
     */
    public static final int[] attrIdsUpperV1 = new int[] {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968635,
        2130968636,
        2130968649,
        2130968656,
        2130968666,
        2130968813,
        2130968894,
        2130968980,
        2130969156,
        2130969172,
        2130969180,
        2130969201,
        2130969269,
        2130969611,
        2130969612,
        2130969643,
        2130969644,
        2130969645,
        2130969763,
        2130969772,
        2130969985,
        2130969997
    };
    /**
     * Seven ids from 16842994 to 2130969982.
     */
    public static final int[] attrIdsUpperW1 = new int[] {
        16842994,
        16843062,
        2130968621,
        2130969435,
        2130969649,
        2130969699,
        2130969982
    };
    /**
     * Ten ids covering 2130968923 to 2130968933 without 2130968928. Index i is 2130968923 + i for
     * indices 0 to 4, and 2130968924 + i from index 5 on; for example, index 9 is 2130968933.
     */
    public static final int[] attrIdsUpperX1 = new int[] {
        2130968923,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968933
    };
    /**
     * Eleven ids. Indices 0 to 6 are the full run 2130968911 to 2130968917, which attrIdsUpperE
     * holds only in part.
     */
    public static final int[] attrIdsUpperY1 = new int[] {
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130969658,
        2130969666,
        2130969756,
        2130969757
    };
    /**
     * 20 consecutive ids, 2130969669 to 2130969688; index i is 2130969669 + i.
     */
    public static final int[] attrIdsUpperZ1 = new int[] {
        2130969669,
        2130969670,
        2130969671,
        2130969672,
        2130969673,
        2130969674,
        2130969675,
        2130969676,
        2130969677,
        2130969678,
        2130969679,
        2130969680,
        2130969681,
        2130969682,
        2130969683,
        2130969684,
        2130969685,
        2130969686,
        2130969687,
        2130969688
    };
    /**
     * Eight ids sharing their first five with attrIdsUpperB and ending with 2130969658 and
     * 2130969666 at indices 6 and 7.
     */
    public static final int[] attrIdsA2 = new int[] {
        16843039,
        16843040,
        16843840,
        2130968666,
        2130968691,
        2130968922,
        2130969658,
        2130969666
    };
    /**
     * Three ids: 2130968736, 2130968873 and 2130969639.
     */
    public static final int[] attrIdsB2 = new int[] {
        2130968736,
        2130968873,
        2130969639
    };
    /**
     * 30 ids. The last six, indices 24 to 29, are 2130969942 to 2130969944 and 2130969949 to
     * 2130969951.
     */
    public static final int[] attrIdsC2 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969170,
        2130969171,
        2130969262,
        2130969263,
        2130969439,
        2130969886,
        2130969887,
        2130969888,
        2130969893,
        2130969894,
        2130969895,
        2130969899,
        2130969900,
        2130969901,
        2130969902,
        2130969903,
        2130969907,
        2130969908,
        2130969909,
        2130969942,
        2130969943,
        2130969944,
        2130969949,
        2130969950,
        2130969951
    };
    /**
     * Three consecutive ids, 2130969715 to 2130969717.
     */
    public static final int[] attrIdsD2 = new int[] {
        2130969715,
        2130969716,
        2130969717
    };
    /**
     * Ten ids. The adjacent 2130968666 and 2130968667 at indices 4 and 5 also appear side by side
     * in attrIdsI0 and attrIdsUpperF2.
     */
    public static final int[] attrIdsE2 = new int[] {
        16843039,
        2130968614,
        2130968638,
        2130968663,
        2130968666,
        2130968667,
        2130969033,
        2130969420,
        2130969658,
        2130969666
    };
    /**
     * Five ids: 16842930, 16843126, 16843131, 16843362 and 2130969587.
     */
    public static final int[] attrIdsF2 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969587
    };
    /**
     * Three ids: 2130969605, then the adjacent 2130969647 and 2130969648.
     */
    public static final int[] attrIdsG2 = new int[] {
        2130969605,
        2130969647,
        2130969648
    };
    /**
     * Seven ids. The last four, 2130969722 to 2130969725, are also the last four of attrIdsI2,
     * where they sit at indices 1 to 4 instead of 3 to 6.
     */
    public static final int[] attrIdsH2 = new int[] {
        2130968806,
        2130969099,
        2130969100,
        2130969722,
        2130969723,
        2130969724,
        2130969725
    };
    /**
     * Five ids: 2130969574, then the run of four shared with attrIdsH2.
     */
    public static final int[] attrIdsI2 = new int[] {
        2130969574,
        2130969722,
        2130969723,
        2130969724,
        2130969725
    };
    /**
     * Two ids, 16842960 and 2130968902; the second also opens attrIdsUpperD2.
     */
    public static final int[] attrIdsJ2 = new int[] {
        16842960,
        2130968902
    };
    /**
     * The same six ids in the same order as attrIdsK, in a distinct array object.
     */
    public static final int[] attrIdsK2 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * A single id, 16843161; it is index 1 in attrIdsL and index 0 in attrIdsM.
     */
    public static final int[] attrIdsL2 = new int[] {
        16843161
    };
    /**
     * A single id, 2130968982, at index 0.
     */
    public static final int[] attrIdsM2 = new int[] {
        2130968982
    };
    /**
     * A single id, 2130969776, at index 0.
     */
    public static final int[] attrIdsN2 = new int[] {
        2130969776
    };
    /**
     * 14 ids. 2130969777 and 2130969778 sit at indices 5 and 6, and 2130969953 and 2130969954 are
     * the last two, at indices 12 and 13.
     */
    public static final int[] attrIdsO2 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969700,
        2130969726,
        2130969777,
        2130969778,
        2130969782,
        2130969896,
        2130969897,
        2130969898,
        2130969941,
        2130969953,
        2130969954
    };
    /**
     * A single id, 2130969986, at index 0.
     */
    public static final int[] attrIdsP2 = new int[] {
        2130969986
    };
    /**
     * Ten ids identical in value and order to attrIdsR2. attrIdsUpperG is the same list without
     * 16843627 and 16843628.
     */
    public static final int[] attrIdsQ2 = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968997,
        2130969774,
        2130969775,
        2130969783,
        2130969784
    };
    /**
     * A separate array with the same ten ids as attrIdsQ2, so the indices agree, but a write to
     * one leaves the other unchanged.
     */
    public static final int[] attrIdsR2 = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968997,
        2130969774,
        2130969775,
        2130969783,
        2130969784
    };
    /**
     * Three ids: 16842754, 16842994 and 16843087.
     */
    public static final int[] attrIdsS2 = new int[] {
        16842754,
        16842994,
        16843087
    };
    /**
     * 27 ids spanning 2130969785 to 2130969813, with 2130969807 and 2130969810 absent. So index 21
     * is 2130969806 and index 22 is 2130969808.
     */
    public static final int[] attrIdsT2 = new int[] {
        2130969785,
        2130969786,
        2130969787,
        2130969788,
        2130969789,
        2130969790,
        2130969791,
        2130969792,
        2130969793,
        2130969794,
        2130969795,
        2130969796,
        2130969797,
        2130969798,
        2130969799,
        2130969800,
        2130969801,
        2130969802,
        2130969803,
        2130969804,
        2130969805,
        2130969806,
        2130969808,
        2130969809,
        2130969811,
        2130969812,
        2130969813
    };
    /**
     * 16 ids. 16842901 to 16842904 at indices 0 to 3 and 16843105 to 16843108 at indices 6 to 9
     * are consecutive runs.
     */
    public static final int[] attrIdsU2 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969137,
        2130969147,
        2130969819,
        2130969874
    };
    /**
     * 14 ids. Like attrIdsU2, it starts with 16842901 to 16842903, but index 3 here is 16843087,
     * where attrIdsU2 has 16842904.
     */
    public static final int[] attrIdsV2 = new int[] {
        16842901,
        16842902,
        16842903,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130968702,
        2130968703,
        2130969865,
        2130969875,
        2130969876
    };
    /**
     * A single id, 2130969869, at index 0.
     */
    public static final int[] attrIdsW2 = new int[] {
        2130969869
    };
    /**
     * 74 ids. 2130968712 to 2130968722 are consecutive at indices 7 to 17, after seven lower ids
     * at indices 0 to 6.
     */
    public static final int[] attrIdsX2 = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968712,
        2130968713,
        2130968714,
        2130968715,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130968958,
        2130968959,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969063,
        2130969064,
        2130969068,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969560,
        2130969561,
        2130969562,
        2130969563,
        2130969564,
        2130969575,
        2130969576,
        2130969577,
        2130969600,
        2130969601,
        2130969602,
        2130969658,
        2130969666,
        2130969736,
        2130969737,
        2130969738,
        2130969739,
        2130969740,
        2130969741,
        2130969742,
        2130969769,
        2130969770,
        2130969771
    };
    /**
     * Three ids: 16842804, then the adjacent 2130969049 and 2130969050.
     */
    public static final int[] attrIdsY2 = new int[] {
        16842804,
        2130969049,
        2130969050
    };
    /**
     * 30 ids. They include the run 2130968905 to 2130968910 at indices 5 to 10 and 2130969917 to
     * 2130969922 at indices 22 to 27.
     */
    public static final int[] attrIdsZ2 = new int[] {
        16842927,
        16843072,
        2130968730,
        2130968821,
        2130968822,
        2130968905,
        2130968906,
        2130968907,
        2130968908,
        2130968909,
        2130968910,
        2130969364,
        2130969366,
        2130969421,
        2130969430,
        2130969523,
        2130969524,
        2130969587,
        2130969764,
        2130969766,
        2130969767,
        2130969913,
        2130969917,
        2130969918,
        2130969919,
        2130969920,
        2130969921,
        2130969922,
        2130969924,
        2130969925
    };
    /**
     * Nine ids ending with 2130968666 and 2130969696 at indices 7 and 8.
     */
    public static final int[] attrIdsUpperA2 = new int[] {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968666,
        2130969696
    };
    /**
     * Twelve ids: 16843552 to 16843560 at indices 0 to 8, then 16843770, 16843840 and 2130969955.
     * It lacks the 16843551 that attrIdsW0 places before this run.
     */
    public static final int[] attrIdsUpperB2 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969955
    };
    /**
     * Eleven ids from 16842960 to 2130969958.
     */
    public static final int[] attrIdsUpperC2 = new int[] {
        16842960,
        2130968655,
        2130968898,
        2130968899,
        2130969027,
        2130969271,
        2130969484,
        2130969565,
        2130969734,
        2130969956,
        2130969958
    };
    /**
     * Five ids: 2130968902, then the consecutive 2130969625 to 2130969628 at indices 1 to 4.
     */
    public static final int[] attrIdsUpperD2 = new int[] {
        2130968902,
        2130969625,
        2130969626,
        2130969627,
        2130969628
    };
    /**
     * Five ids: 16842752, 16842970, 2130969550, 2130969553 and 2130969884.
     */
    public static final int[] attrIdsUpperE2 = new int[] {
        16842752,
        16842970,
        2130969550,
        2130969553,
        2130969884
    };
    /**
     * Three ids. The adjacent pair 2130968666 and 2130968667 at indices 1 and 2 is also found in
     * attrIdsE2 and attrIdsI0.
     */
    public static final int[] attrIdsUpperF2 = new int[] {
        16842964,
        2130968666,
        2130968667
    };
    /**
     * A single id, 16842948. It also opens attrIdsUpperS, attrIdsUpperT, attrIdsUpperW,
     * attrIdsUpperX and attrIdsUpperE0.
     */
    public static final int[] attrIdsUpperG2 = new int[] {
        16842948
    };
    /**
     * Three ids: 16842960, then the adjacent 16842994 and 16842995.
     */
    public static final int[] attrIdsUpperH2 = new int[] {
        16842960,
        16842994,
        16842995
    };
    /**
     * 15 ids. 2130968577 and 2130968578 sit at indices 1 and 2, and 2130969202 and 2130969203 at
     * indices 5 and 6.
     */
    public static final int[] attrIdsUpperI2 = new int[] {
        16842960,
        2130968577,
        2130968578,
        2130968807,
        2130969027,
        2130969202,
        2130969203,
        2130969484,
        2130969489,
        2130969542,
        2130969565,
        2130969657,
        2130969956,
        2130969981,
        2130969992
    };
    /**
     * A single id, 2130968897, which attrIdsUpperT also holds.
     */
    public static final int[] attrIdsUpperJ2 = new int[] {
        2130968897
    };
    /**
     * Three consecutive ids, 2130969965 to 2130969967; attrIdsUpperL2 continues from 2130969968.
     */
    public static final int[] attrIdsUpperK2 = new int[] {
        2130969965,
        2130969966,
        2130969967
    };
    /**
     * 13 consecutive ids, 2130969968 to 2130969980, so index 12 is 2130969980.
     */
    public static final int[] attrIdsUpperL2 = new int[] {
        2130969968,
        2130969969,
        2130969970,
        2130969971,
        2130969972,
        2130969973,
        2130969974,
        2130969975,
        2130969976,
        2130969977,
        2130969978,
        2130969979,
        2130969980
    };
    /**
     * Four ids: 2130970019, 2130970020, 2130970022 and 2130970025. The skipped 2130970021 and
     * 2130970023 sit in attrIdsUpperN2, and 2130970024 sits in attrIdsUpperO2.
     */
    public static final int[] attrIdsUpperM2 = new int[] {
        2130970019,
        2130970020,
        2130970022,
        2130970025
    };
    /**
     * Five ids interleaved with attrIdsUpperM2: 2130970021 and 2130970023 at indices 0 and 1, then
     * 2130970026 to 2130970028 at indices 2 to 4.
     */
    public static final int[] attrIdsUpperN2 = new int[] {
        2130970021,
        2130970023,
        2130970026,
        2130970027,
        2130970028
    };
    /**
     * A single id, 2130970024, the one value between 2130970019 and 2130970028 that neither
     * attrIdsUpperM2 nor attrIdsUpperN2 holds.
     */
    public static final int[] attrIdsUpperO2 = new int[] {
        2130970024
    };
    /**
     * RoundedBarChart's attributes: index 0 is the bar corner radius (a dimension).
     */
    public static final int[] RoundedBarChart = R.styleable.RoundedBarChart;
}
