/*
 * Shows the empty-orders screen: the current account's name and a message in which the part
 * between two placeholders becomes a clickable, non-underlined link. onActivityCreated builds the
 * spanned text once, onStart records a view event, and onResume refreshes the account name each
 * time the fragment returns.
 */
package com.google.android.apps.shopper.lurch;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.shopper.Analytics;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.StyleIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.auth.AccountHelper;
import com.google.android.apps.shopper.util.ViewHolder;

public class OrderEmptyFragment extends Fragment {

  private TextView titleView; 
  private TextView linkView;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedState) {
    return inflater.inflate(LayoutIds.order_empty_fragment, container, false);
  }
  
  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ViewHolder viewHolder = ViewHolder.of(getView());
    titleView = (TextView) viewHolder.findView(
        ViewIds.account_name);
    linkView = (TextView) viewHolder.findView(
        ViewIds.empty_message_link);
    
    // The placeholder marks where the link starts and ends in the message
    String emoji = "lookmeup";
    // The same marker is passed as both format arguments, so it appears twice in the message and
    // bounds the link.
    String msg = getActivity().getString(StringIds.order_empty_message,emoji,emoji);
    
    // Positions of the placeholders once the ones before them are removed
    int[] start = new int[2];
    String noBullet = msg;
    for(int i=0; i < start.length; i++){
      start[i] = noBullet.indexOf(emoji);
      noBullet = noBullet.replaceFirst(emoji,"");
    }
    
    // Removes every marker, leaving the text that the offsets in start refer to.
    String phraseParts = msg.replace(emoji, "");
      
    EmptyLinkSpan clickableSpan = new EmptyLinkSpan(this);

    SpannableString str = new SpannableString(phraseParts);
    str.setSpan(clickableSpan, start[0], start[1], 0);
    str.setSpan(new TextAppearanceSpanNoUnderLine(getActivity(),
      StyleIds.link_text_appearance), 
        start[0], start[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    linkView.setText(str);
    // Without LinkMovementMethod the clickable span would not receive taps.
    linkView.setMovementMethod(LinkMovementMethod.getInstance());  
  }
  
  @Override
  public final void onStart(){
    super.onStart();
    Analytics.ORDER_EMPTY_VIEWED.track();
  }

  @Override
  public final void onResume(){
    super.onResume();
    
    // Reread on every resume; with no account, the title keeps its earlier text.
    Account account = AccountHelper.get((Context)getActivity()).getAccount();
    if (account != null) {
      titleView.setText(account.name);
    }
  
  }

  /**
   * Make spannable clickable spans not appear as underlined.
   */
  class TextAppearanceSpanNoUnderLine extends TextAppearanceSpan {
    public TextAppearanceSpanNoUnderLine(Context context, int appearance) {
      super(context, appearance);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      // Set after the parent has styled the paint, so the parent cannot turn the underline back
      // on.
      ds.setUnderlineText(false);
    }
  }
  
}
