/*
 * Orders SortModel items by sortLetters, with "@" before everything and "#" after everything.
 * Other letters follow String order, and equal letters compare as 0.
 */
package com.obtavex.user.base.utils;

import com.obtavex.user.base.bean.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {


	@Override
	public int compare(SortModel o1, SortModel o2) {
		if (o1.sortLetters.equals(o2.sortLetters)) {
			return 0;
		} else if (o1.sortLetters.equals("@")
				|| o2.sortLetters.equals("#")) {
			return -1;
		} else if (o1.sortLetters.equals("#")
				|| o2.sortLetters.equals("@")) {
			return 1;
		} else {
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}

}
