/*
 * Feeds a ListView with one row per answered question. Each ListData row (number, question,
 * answer, explanation) is paired with the Quizresult at the same position, which supplies the
 * chosen and correct options. getCount and getItem read only rowItems, while getView also indexes
 * quesLists, so both lists must share order and quesLists must be at least as long as rowItems.
 * Row views are recycled through a ViewHolder kept in each view's tag.
 */
package com.jalvivan.bigdatahadoop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyBaseAdapter extends BaseAdapter {
	Context context;
	List<ListData> rowItems;
	ArrayList<Quizresult> quesLists;

	/**
	 * Keeps references to both lists; row i always reads items.get(i) and quizList.get(i)
	 * together.
	 */
	public MyBaseAdapter(QuizResultScrollview context, List<ListData> items,ArrayList<Quizresult> quizList) {
		this.context = context;
		this.rowItems = items;
		this.quesLists = quizList;
	}

	/* private view holder class */
	private class ViewHolder {
		TextView question;
		TextView answer;
		TextView qno;
		TextView option;
		TextView wronganswer;
		TextView wrongoption;
		TextView expianation;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null convertView means there is nothing to recycle, so a view is inflated and a new
		// holder is attached with setTag. Otherwise the holder is read back from getTag and its
		// texts are reset below for the new position.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_list_item, null);
			holder = new ViewHolder();
			holder.question = (TextView) convertView.findViewById(R.id.question);
			holder.answer = (TextView) convertView.findViewById(R.id.answer);
			holder.qno = (TextView) convertView.findViewById(R.id.qnos);
			holder.option = (TextView) convertView.findViewById(R.id.option);
			holder.wrongoption = (TextView) convertView.findViewById(R.id.wrongoption);
			holder.wronganswer = (TextView) convertView.findViewById(R.id.wronganswer);
			holder.expianation = (TextView) convertView.findViewById(R.id.expianation);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		ListData rowItem = (ListData) getItem(position);
		holder.question.setText(rowItem.getQuestion());
		holder.answer.setText(rowItem.getAnswer());
		holder.qno.setText("Question" + rowItem.getQno()+":");
		holder.wronganswer.setText(quesLists.get(position).getWronganswer());
		holder.expianation.setText(rowItem.getExp());

		// Set the result status and color
		if (quesLists.get(position).getCorrectoption() == quesLists.get(position).getWrongOption()) {
			holder.wrongoption.setText("Your Answer is: Correct");
			holder.wrongoption.setTextColor(Color.GREEN); 
		}
		else {
			if (quesLists.get(position).getWrongOption()== 0) {
	            holder.wrongoption.setText("Your answer: A");
	        }
	        if (quesLists.get(position).getWrongOption()== 1) {
	            holder.wrongoption.setText("Your answer: B");
	        }
	        if (quesLists.get(position).getWrongOption() == 2) {
	            holder.wrongoption.setText("Your answer: C");
	        }
	        if (quesLists.get(position).getWrongOption() == 3) {
	            holder.wrongoption.setText("Your answer: D");
	        }
			holder.wrongoption.setTextColor(Color.RED);
		}
		// The correct index maps the same way, so correct 2 shows "Correct answer: C".
		if (quesLists.get(position).getCorrectoption() == 0) {
            holder.option.setText("Correct answer: A");
        }
        if (quesLists.get(position).getCorrectoption() == 1) {
            holder.option.setText("Correct answer: B");
        }
        if (quesLists.get(position).getCorrectoption() == 2) {
            holder.option.setText("Correct answer: C");
        }
        if (quesLists.get(position).getCorrectoption() == 3) {
            holder.option.setText("Correct answer: D");
        }
		return convertView;
	}

	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf returns the first equal element, so the id equals the position unless an earlier
		// item is equal.
		return rowItems.indexOf(getItem(position));
	}

}
