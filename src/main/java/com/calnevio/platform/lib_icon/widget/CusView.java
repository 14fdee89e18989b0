/*
 * Draws a horizontal step progress bar. It shows a rounded background line, one dot per label in
 * nodeList, and a foreground line and dots up to selectIndex. A percentage bubble sits over the
 * selected dot, and each label sits below its dot, shortened when too wide. setNodeList stores the
 * labels and caches their text bounds in mBounds, which onDraw needs for label placement, so
 * labels must come through it; setSelectIndex only moves the highlight. onMeasure derives the
 * width from the label count and the same 80dp step that onDraw uses, and takes the height from
 * the parent.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CusView extends View {
    private Paint bgPaint;
    private Paint forePaint;
    private int defaultHeight;
    private int radius;
    private int stepWidth;
    //设置一个数字代表是第几个,默认0
    private int selectIndex;
    private int bgColor = Color.parseColor("#FFE7DA");
    private int textColor = Color.parseColor("#333333");
    private int foreColor = Color.parseColor("#ED722C");
    private Paint textPaint;
    private List<String> nodeList;
    private int marginText;
    private int marginTop;
    private Paint mPaintProgressStr;
    // 泡泡气泡
    private float mBubbleTriangleHeight = ScreenUtils.dip2px(getContext(), 3); // 三角形的高度
    private float mBubbleRectRound = ScreenUtils.dip2px(getContext(), 2); // 百分比四周的圆角
    private Paint.FontMetricsInt mFontMetricsInt;
    private Paint mPaintBubble;
    private Path mPathBubble;

    /**
     * Holds one text bound per label, in list order, and is rebuilt only by setNodeList. onDraw
     * reads each bound's height to place the labels.
     */
    private List<Rect> mBounds;

    public CusView(Context context) {
        super(context);
        init(context);
    }

    public CusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        radius = ScreenUtils.dip2px(context, 5);
        defaultHeight = ScreenUtils.dip2px(context, 30);
        marginText = ScreenUtils.dip2px(context, 5);
        marginTop = ScreenUtils.dip2px(context, 10);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        forePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        forePaint.setColor(foreColor);
        forePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(ScreenUtils.sp2px(context, 12));

        mPaintProgressStr = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgressStr.setStrokeWidth(1.0f);
        mPaintProgressStr.setStyle(Paint.Style.FILL);
        mPaintProgressStr.setColor(Color.WHITE);
        mPaintProgressStr.setTextSize(ScreenUtils.sp2px(context, 12));
        // Centre alignment lets drawBubble pass the bubble's centerX as the text x.
        mPaintProgressStr.setTextAlign(Paint.Align.CENTER);


        mPaintBubble = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBubble.setStrokeCap(Paint.Cap.ROUND);
        mPaintBubble.setStyle(Paint.Style.FILL);
        mPaintBubble.setColor(foreColor);
        mPaintBubble.setStrokeJoin(Paint.Join.ROUND);

        mPathBubble = new Path();
        // This is read once, after the 12sp size above is set, so it matches mPaintProgressStr
        // only while that size stays unchanged.
        mFontMetricsInt = mPaintProgressStr.getFontMetricsInt();

    }

    /**
     * A null list keeps the previous labels but still re-measures and re-lays out, since the
     * view's width depends on the label count.
     */
    public void setNodeList(List<String> list) {
        if (list != null) {
            nodeList = list;
        }
        measureText();
        requestLayout();
        invalidate();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        requestLayout();
        invalidate();
    }

    private void measureText() {
        mBounds = new ArrayList<>();
        for (int i = 0; i < nodeList.size(); i++) {
            Rect bound = new Rect();
            textPaint.getTextBounds(nodeList.get(i), 0, nodeList.get(i).length(), bound);
            mBounds.add(bound);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (nodeList == null || nodeList.isEmpty()) {
            return;
        }
        //draw bg line
        bgPaint.setStrokeWidth(radius);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // This must match the 80dp per node in onMeasure, because it spaces the middle dots and
        // sets the label width limit.
        stepWidth = ScreenUtils.dip2px(getContext(), 80);// 80

        canvas.drawLine(radius, getHeight() / 2, getWidth() - radius, getHeight() / 2, bgPaint);

        // draw  circle
        forePaint.setStrokeWidth(radius);
        forePaint.setStrokeCap(Paint.Cap.ROUND);

        int cx;
        // Take the width onMeasure asks for, n*80dp+60dp, with a 5dp radius: three labels give a
        // 300dp width and dots at 65dp, 145dp and 235dp. The first and last dots are pinned 65dp
        // from each edge, and the middle ones step 80dp from the first.
        for (int i = 0; i < nodeList.size(); i++) {
            if (i == 0) {
                cx = radius + defaultHeight * 2;
            } else if (i == nodeList.size() - 1) {
                cx = getWidth() - defaultHeight * 2 - radius;
            } else {
                cx = radius + defaultHeight * 2 + stepWidth * i;
            }

            if (i < selectIndex) {
                canvas.drawCircle(cx, getHeight() / 2, radius, forePaint);
            } else if (i == selectIndex) {
                // The last node draws the foreground line across the full width; any other
                // selected node draws it only from the left edge to its own dot.
                if (i == nodeList.size() - 1) {
                    canvas.drawLine(radius, getHeight() / 2, getWidth() - radius, getHeight() / 2, forePaint);
                } else {
                    canvas.drawLine(radius, getHeight() / 2, cx, getHeight() / 2, forePaint);
                }
                canvas.drawCircle(cx, getHeight() / 2, radius, forePaint);
                // This uses integer division: selectIndex 1 of three labels gives 2*100/3 = 66%,
                // and the last label gives 100%.
                String percent = (selectIndex + 1) * 100 / nodeList.size() + "%";
                drawBubble(canvas, percent, cx, (getHeight() / 2));
            } else {
                canvas.drawCircle(cx, getHeight() / 2, radius, bgPaint);
            }

            //draw text 处理换行及缩略
            int textWidth;
            boolean truncated = false;
            Rect textRect = new Rect();
            String content = nodeList.get(i);
            // 文本过宽时每次截掉两个字符，直到放得下或只剩两个字符
            while (true) {
                textPaint.getTextBounds(content, 0, content.length(), textRect);
                textWidth = textRect.width();
                if ((textWidth + marginText * 2) >= stepWidth && content.length() > 2) {
                    content = content.substring(0, content.length() - 2);
                    truncated = true;
                } else {
                    break;
                }
            }
            // The first label is left-aligned at the bar's start instead of centred on its dot.
            // The others are centred using the trimmed width. All labels sit below the line by the
            // cached untrimmed height plus radius and margin.
            if (i == 0) {
                canvas.drawText(truncated ? content + "..." : content, radius, getHeight() / 2 + mBounds.get(i).height() + radius + marginText, textPaint);
            } else {
                canvas.drawText(truncated ? content + "..." : content, cx - textWidth / 2, getHeight() / 2 + mBounds.get(i).height() + radius + marginText, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int nodeCount = nodeList == null ? 0 : nodeList.size();
        // The width mode is ignored: the width is always labels*80dp plus 60dp, which is 60dp for
        // an empty list. The height is the spec size, whatever its mode.
        setMeasuredDimension(nodeCount * ScreenUtils.dip2px(getContext(), 80) + defaultHeight * 2, heightSpecSize);
    }


    /**
     * 绘制气泡，
     */

    private void drawBubble(Canvas canvas, String text, float x, float y) {
        Rect textRect = new Rect();
        mPaintProgressStr.getTextBounds(text, 0, text.length(), textRect);
        // The bubble is the text bounds plus one marginText, widened on each side by the triangle
        // height and half the corner radius.
        int bubbleWidth = textRect.width() + marginText;
        int bubbleHeight = textRect.height() + marginText;

        mPathBubble.reset();
        // 绘制气泡的三角形
        mPathBubble.moveTo(x, y - radius - marginText);
        mPathBubble.lineTo(x + mBubbleTriangleHeight, y - mBubbleTriangleHeight - radius - marginText);
        mPathBubble.lineTo(x - mBubbleTriangleHeight, y - mBubbleTriangleHeight - radius - marginText);
        mPathBubble.close();

        // 绘制气泡的圆角矩形
        RectF bubbleRectF = new RectF(x - mBubbleTriangleHeight - mBubbleRectRound / 2 - bubbleWidth / 2, (y - mBubbleTriangleHeight - radius - marginText),
                x + mBubbleTriangleHeight + mBubbleRectRound / 2 + bubbleWidth / 2,
                (y - mBubbleTriangleHeight * 2 - radius - bubbleHeight - marginText));
        mPathBubble.addRoundRect(bubbleRectF, mBubbleRectRound, mBubbleRectRound, Path.Direction.CW);
        canvas.drawPath(mPathBubble, mPaintBubble);

        // FontMetricsInt ascent is negative, so (bottom - ascent)/2 - bottom is the offset that
        // centres the glyphs on centerY; the halving is integer division.
        float baseline = bubbleRectF.centerY() + (mFontMetricsInt.bottom - mFontMetricsInt.ascent) / 2 - mFontMetricsInt.bottom;
        canvas.drawText(text, bubbleRectF.centerX(), baseline, mPaintProgressStr);
    }
}
