/*
 * Shows the toolbar's title in its own centered, single-line, bold TextView instead of the
 * toolbar's own title. Both setTitle overloads, getTitle and setTypeface go through
 * getCenteredTitleTextView, which creates and adds that view on the first call and reuses it
 * afterwards.
 */
package live.pelvafen.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import pelvafen.TVlive.R;

public class CenteredToolbar extends Toolbar {
    private TextView centeredTitleTextView;

    public CenteredToolbar(final Context context) {
        super(context);
    }

    public CenteredToolbar(final Context context,
                           @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredToolbar(final Context context,
                           @Nullable final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTitle(@StringRes final int titleRes) {
        // Resolves the resource to text and hands it to the CharSequence overload, so both paths
        // end in the centered view.
        setTitle(getResources().getString(titleRes));
    }

    @Override
    public void setTitle(final CharSequence title) {
        getCenteredTitleTextView().setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // If no title was set yet, this call creates the view and returns its empty text. toString
        // drops any text styling.
        return getCenteredTitleTextView().getText().toString();
    }

    public void setTypeface(final Typeface typeface) {
        getCenteredTitleTextView().setTypeface(typeface);
    }

    private TextView getCenteredTitleTextView() {
        // The null check keeps a single child. Without it, each call would add another TextView to
        // the toolbar.
        if (centeredTitleTextView == null) {

            centeredTitleTextView = new TextView(getContext());
            centeredTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
            centeredTitleTextView.setSingleLine();
            centeredTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            centeredTitleTextView.setGravity(Gravity.CENTER);
            centeredTitleTextView.setTextAppearance(getContext(), R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);

            final Toolbar.LayoutParams layoutParams =
                    new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Centers the view within the toolbar's width.
            layoutParams.gravity = Gravity.CENTER;
            centeredTitleTextView.setLayoutParams(layoutParams);
            addView(centeredTitleTextView);
        }
        return centeredTitleTextView;
    }
}
