/*
 * Attribute tables for custom views. Each int array lists attribute resource ids in a fixed order,
 * and each companion constant is the position of one attribute in that array. The arrays have the
 * form Context.obtainStyledAttributes takes, and the returned TypedArray is read with these
 * constants. Array order and constant values therefore must change together.
 */
package com.unicom.android.game;

public final class Styleable
{
    /**
     * Example: AutofitTextView_sizeToFit is 2, so it reads R.attr.sizeToFit, the third entry.
     */
    public static final int[] AutofitTextView = new int[] {
            R.attr.minTextSize,                // index 0
            R.attr.precision,                  // index 1
            R.attr.sizeToFit                   // index 2
        };
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision   = 1;
    public static final int AutofitTextView_sizeToFit   = 2;

    /**
     * Nine entries with indexes 0 to 8. Inserting an attribute in the middle shifts every later
     * constant up by one.
     */
    public static final int[] CircleFlowIndicator = new int[] {
            R.attr.activeColor,                // index 0
            R.attr.inactiveColor,              // index 1
            R.attr.radius,                     // index 2
            R.attr.spacing,                    // index 3
            R.attr.centered,                   // index 4
            R.attr.fadeOut,                    // index 5
            R.attr.inactiveType,               // index 6
            R.attr.activeType,                 // index 7
            R.attr.snap                        // index 8
        };
    public static final int CircleFlowIndicator_activeColor   = 0;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_radius        = 2;
    public static final int CircleFlowIndicator_spacing       = 3;
    public static final int CircleFlowIndicator_centered      = 4;
    public static final int CircleFlowIndicator_fadeOut       = 5;
    public static final int CircleFlowIndicator_inactiveType  = 6;
    public static final int CircleFlowIndicator_activeType    = 7;
    public static final int CircleFlowIndicator_snap          = 8;

    /**
     * Two entries: the border width at 0 and the border color at 1.
     */
    public static final int[] CircleImageView = new int[] {
            R.attr.border_width,               // index 0
            R.attr.border_color                // index 1
        };
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;

    /**
     * Four entries. R.attr.orientation sits at index 2, matching FlowLayout_orientation.
     */
    public static final int[] FlowLayout = new int[] {
            R.attr.horizontalSpacing,          // index 0
            R.attr.verticalSpacing,            // index 1
            R.attr.orientation,                // index 2
            R.attr.debugDraw                   // index 3
        };
    public static final int FlowLayout_horizontalSpacing = 0;
    public static final int FlowLayout_verticalSpacing   = 1;
    public static final int FlowLayout_orientation       = 2;
    public static final int FlowLayout_debugDraw         = 3;

    /**
     * A separate array for child layout params, with indexes that restart at 0.
     * FlowLayout_LayoutParams_layout_horizontalSpacing (1) and FlowLayout_horizontalSpacing (0)
     * refer to different arrays and must not be mixed.
     */
    public static final int[] FlowLayout_LayoutParams = new int[] {
            R.attr.layout_newLine,             // index 0
            R.attr.layout_horizontalSpacing,   // index 1
            R.attr.layout_verticalSpacing      // index 2
        };
    public static final int FlowLayout_LayoutParams_layout_newLine           = 0;
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing   = 2;

    /**
     * Two entries: the column count at 0 and the item margin at 1.
     */
    public static final int[] MyGridLayout = new int[] {
            R.attr.numColumns,                 // index 0
            R.attr.itemMargin                  // index 1
        };
    public static final int MyGridLayout_numColumns  = 0;
    public static final int MyGridLayout_itemMargin  = 1;

    /**
     * A one-entry array, so its only valid index is 0. ViewFlow below has the same shape.
     */
    public static final int[] RoundCornerImageView = new int[] {
            R.attr.Radius                      // index 0
        };
    public static final int RoundCornerImageView_Radius = 0;

    /**
     * Eleven entries, the longest table here. TitleFlowIndicator_customTypeface, at 10, is the
     * last valid index for an array of length 11.
     */
    public static final int[] TitleFlowIndicator = new int[] {
            R.attr.titlePadding,               // index 0
            R.attr.clipPadding,                // index 1
            R.attr.selectedColor,              // index 2
            R.attr.selectedBold,               // index 3
            R.attr.selectedSize,               // index 4
            R.attr.textColor,                  // index 5
            R.attr.textSize,                   // index 6
            R.attr.footerLineHeight,           // index 7
            R.attr.footerColor,                // index 8
            R.attr.footerTriangleHeight,       // index 9
            R.attr.customTypeface              // index 10
        };
    public static final int TitleFlowIndicator_titlePadding          = 0;
    public static final int TitleFlowIndicator_clipPadding           = 1;
    public static final int TitleFlowIndicator_selectedColor         = 2;
    public static final int TitleFlowIndicator_selectedBold          = 3;
    public static final int TitleFlowIndicator_selectedSize          = 4;
    public static final int TitleFlowIndicator_textColor             = 5;
    public static final int TitleFlowIndicator_textSize              = 6;
    public static final int TitleFlowIndicator_footerLineHeight      = 7;
    public static final int TitleFlowIndicator_footerColor           = 8;
    public static final int TitleFlowIndicator_footerTriangleHeight  = 9;
    public static final int TitleFlowIndicator_customTypeface        = 10;

    public static final int[] ViewFlow = new int[] {
            R.attr.sidebuffer                  // index 0
        };
    public static final int ViewFlow_sidebuffer = 0;
}
