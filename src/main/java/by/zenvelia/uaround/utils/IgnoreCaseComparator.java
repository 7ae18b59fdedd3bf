package by.zenvelia.uaround.utils;

import by.zenvelia.uaround.entity.contacts.UAContact;

import java.util.Comparator;

/**
 * Orders contacts by name, ignoring case; contacts without a name come last.
 */
public class IgnoreCaseComparator implements Comparator<UAContact> {

    @Override
    public int compare(UAContact first, UAContact second) {
        String a = first.getName();
        String b = second.getName();
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return a.compareToIgnoreCase(b);
    }
}
