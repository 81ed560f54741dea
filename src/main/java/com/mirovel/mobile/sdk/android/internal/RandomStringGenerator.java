/*
 * Builds random strings from the 36 characters 0 to 9 and A to Z. Each character is picked by an
 * index that ReseedingRandom.nextBoundedInt draws, with the alphabet size as its bound.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;
import kotlin.ranges.RangesKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RandomStringGenerator {
    private final ReseedingRandom random;
    private final List<Character> alphabet;

    public RandomStringGenerator(ReseedingRandom reseedingRandom) {
        this.random = reseedingRandom;
        this.alphabet = CollectionsKt.plus(new CharRange('0', '9'), new CharRange('A', 'Z'));
    }

    public final String generateString(int length) throws IOException {
        // A negative length becomes 0, which yields an empty string.
        int count = RangesKt.coerceAtLeast(length, 0);
        ArrayList indices = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            indices.add(this.random.nextBoundedInt(this.alphabet.size()));
        }
        Collection characters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int index = ((Number) it.next()).intValue();
            // The digits fill indices 0 to 9 and the letters follow them, so indices 1, 10 and 35
            // give "1AZ".
            characters.add(this.alphabet.get(index).charValue());
        }

        // joins the picked characters without any separator
        return CollectionsKt.joinToString(characters, "", "", "", -1, "...", null);
    }
}
