// Stand-in for cardslib's CardArrayAdapter (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.List;

/** Shows each card as a row: thumbnail, inner view, check box. A click on the row toggles the card. */
public class CardArrayAdapter extends BaseAdapter
{
    private final Context context;
    private final List<Card> cards;

    public CardArrayAdapter(Context context, List<Card> cards)
    {
        this.context = context;
        this.cards = cards;
    }

    /** Refreshes the shown cards. */
    public void refresh()
    {
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return cards.size();
    }

    @Override
    public Object getItem(int position)
    {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final Card card = cards.get(position);
        LinearLayout row = (LinearLayout) convertView;
        if (row == null)
        {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            // Every card gets the same inner layout, found by the name icon_request_card_inner,
            // whereas in cardslib each card supplies its own inner layout resource.
            int inner = context.getResources().getIdentifier("icon_request_card_inner", "layout", context.getPackageName());
            row.addView(LayoutInflater.from(context).inflate(inner, row, false), new LinearLayout.LayoutParams(0, -2, 1));
            CheckBox box = new CheckBox(context);
            box.setClickable(false);
            box.setFocusable(false);
            row.addView(box);
        }
        ((ImageView) row.getChildAt(0)).setImageBitmap(card.thumbnail == null || card.thumbnail.source == null
                ? null : card.thumbnail.source.getBitmap());
        card.setupInnerViewElements(row, row.getChildAt(1));
        final CheckBox box = (CheckBox) row.getChildAt(2);
        box.setChecked(card.mChecked);
        row.setOnClickListener(v ->
        {
            card.setChecked(!card.mChecked);
            box.setChecked(card.mChecked);
        });
        return row;
    }
}
