/*
 * Compound view that inflates card_agenda_type_view into itself and shows an optional tinted left
 * icon beside an optional title. Construction reads the CardAgendaTypeView styled attributes once
 * and pushes them into the two child views. The public setters later change the same views and
 * record the latest value in the matching field. Title visibility follows the text, so an empty or
 * null title is hidden with GONE.
 */
package com.dalnobex.event.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.dalnobex.event.R

class CardAgendaTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var imgIcon: AppCompatImageView
    private lateinit var txtAgendaType: TextView
    private var mLeftIconDrawable: Drawable? = null
    private var mLeftTintColor: Int = 0
    private var mTitle: String? = null

    private var titleSize: Int = 0
    private var titleColor: Int = 0

    /**
     * Runs after the property initializers, so the defaults above are overwritten by the attribute
     * values read in init.
     */
    init {
        init(context, attrs)
    }

    /**
     * Must run before any setter, because every setter touches the lateinit imgIcon or
     * txtAgendaType assigned here; calling it again inflates a second copy of the layout into this
     * view.
     */
    fun init(context: Context, attrs: AttributeSet?) {

        val root = View.inflate(context, R.layout.card_agenda_type_view, this)


        imgIcon = root.findViewById(com.dalnobex.eioc102019.R.id.img_icon)

        txtAgendaType = root.findViewById(R.id.txt_card_agenda_type)

        //get attributes
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.CardAgendaTypeView
            )
        // A missing tint or title color falls back to md_grey_700, so titleColor is 0 only when
        // the attribute is set to a fully transparent color (0x00000000).
        mLeftTintColor = attributes.getColor(
            R.styleable.CardAgendaTypeView_leftIconTintNa,
            ContextCompat.getColor(context, R.color.md_grey_700)
        )
        mTitle = attributes.getString(R.styleable.CardAgendaTypeView_title)

        // Defaults to 0 when absent; init never calls setTitleSize, so this size takes effect only
        // when a caller invokes it.
        titleSize = attributes.getDimensionPixelSize(R.styleable.CardAgendaTypeView_titleSize, 0)
        titleColor = attributes.getColor(R.styleable.CardAgendaTypeView_titleColor, ContextCompat.getColor(context, R.color.md_grey_700))



        //get the left icon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mLeftIconDrawable =
                attributes.getDrawable(R.styleable.CardAgendaTypeView_leftIconNa)
        } else {
            // Below Lollipop the id is resolved through AppCompatResources so vector resources
            // load; the -1 default marks a missing attribute, and the > 0 check skips it.
            val resourceId = attributes.getResourceId(R.styleable.CardAgendaTypeView_leftIconNa, -1)
            if (resourceId > 0) {
                mLeftIconDrawable = AppCompatResources.getDrawable(
                    context,
                    resourceId
                )
            }
        }
        // All reads from the typed array happen before this call, since the array must not be used
        // after recycle.
        attributes.recycle()

        setTitle(mTitle)
        setTitleColor()

        if (mLeftIconDrawable != null) {
            imgIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            imgIcon.visibility = View.INVISIBLE
        }

        imgIcon.setImageDrawable(mLeftIconDrawable)
        setLeftIconColor(mLeftTintColor)
    }

    ///////////////////////  S E T T E R S   ///////////////////////

    private fun setLeftIconColor(color: Int) {
        mLeftTintColor = color
        ImageViewCompat.setImageTintList(
            imgIcon,
            ColorStateList.valueOf(color)
        )
    }

    fun setIconColor(color: Int) {
        setLeftIconColor(color)
    }


    /**
     * drawable is a resource id; visibility is left unchanged, so an icon hidden at inflation
     * stays invisible.
     */
    fun setLeftIcon(drawable: Int) {
        mLeftIconDrawable = AppCompatResources.getDrawable(context, drawable)
        imgIcon.setImageDrawable(mLeftIconDrawable)
    }

    /**
     * Takes a color resource id such as R.color.md_grey_700 and resolves it; mLeftTintColor then
     * holds the id rather than the resolved color, unlike applyCustomPrimaryTint, which takes a
     * resolved color int.
     */
    fun applyCustomTint(color: Int) {
        mLeftTintColor = color
        ImageViewCompat.setImageTintList(
            imgIcon,
            ColorStateList.valueOf(ContextCompat.getColor(context, color))
        )
    }

    fun applyCustomPrimaryTint(color: Int) {
        mLeftTintColor = color
        ImageViewCompat.setImageTintList(
            imgIcon,
            ColorStateList.valueOf(color)
        )
    }

    fun setTitle(title: String?) {
        mTitle = title
        txtAgendaType.text = title
        txtAgendaType.visibility = if (TextUtils.isEmpty(
                title
            )
        ) View.GONE else View.VISIBLE
    }

    /**
     * Keeps the spans on the displayed text, while mTitle stores only its plain string.
     */
    fun setSpannableText(str: SpannableString?) {
        mTitle = str.toString()
        txtAgendaType.text = str
        txtAgendaType.visibility = if (TextUtils.isEmpty(
                str
            )
        ) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String?, titleColor: Int) {
        mTitle = title
        txtAgendaType.text = title
        txtAgendaType.visibility = if (TextUtils.isEmpty(
                title
            )
        ) View.GONE else View.VISIBLE
        // Here titleColor is a color resource id, not a color value; 0 leaves the current color,
        // and a bad id makes getColor throw, which is printed and ignored so the title text still
        // updates.
        if (titleColor != 0) {
            try {
                txtAgendaType.setTextColor(ContextCompat.getColor(context, titleColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Applies the size in raw pixels as read from the titleSize attribute; a value of 0 or less
     * leaves the TextView's own size.
     */
    fun setTitleSize() {
        if (titleSize > 0)
            txtAgendaType.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
    }


    /**
     * Unlike the two-argument setTitle, this uses the color value already resolved from the
     * attributes.
     */
    private fun setTitleColor() {
        if (titleColor != 0) {
            try {
                txtAgendaType.setTextColor(titleColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
