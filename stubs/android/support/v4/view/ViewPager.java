/*
 * Stand-in for the support library's ViewPager (ActionBarSherlock 3.x): the adapter's pages side
 * by side, each as wide as the pager, in a horizontal scroll view.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ViewPager extends HorizontalScrollView {

    private final LinearLayout mPages;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mPages = new LinearLayout(context);
        addView(mPages);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        mPages.removeAllViews();
        // Builds every page at once; the support library's ViewPager makes only the current page
        // and one on each side.
        for (int i = 0; i < adapter.getCount(); i++) {
            mPages.addView(adapter.instantiateItem(this, i),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < mPages.getChildCount(); i++) {
            mPages.getChildAt(i).getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
