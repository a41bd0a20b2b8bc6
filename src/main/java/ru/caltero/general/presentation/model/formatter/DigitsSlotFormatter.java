/*
 * Builds a decoro slot mask from a number: the integer part gives the count of digit slots before
 * a fixed '.' slot and the fractional part gives the count after it. For example, 5.2 prints as
 * "5.2" and yields five digit slots, the dot, then two digit slots.
 */
package ru.caltero.general.presentation.model.formatter;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

public class DigitsSlotFormatter implements Formatter<Double, Slot[]> {

    @Override
    public Slot[] format(Double num) {
        String[] splitted = String.valueOf(num).split("\\.");
        List<Slot> slots = new ArrayList<>();
        for (int i = 0; i < Integer.valueOf(splitted[0]); i++) {
            slots.add(PredefinedSlots.digit());
        }

        // The dot is a hardcoded slot, so the mask always shows it at this place rather than
        // taking input there.
        slots.add(PredefinedSlots.hardcodedSlot('.').withTags(Integer.valueOf(14779)));
        for (int i = 0; i < Integer.valueOf(splitted[1]); i++) {
            slots.add(PredefinedSlots.digit());
        }
        return slots.toArray(new Slot[slots.size()]);
    }
}
