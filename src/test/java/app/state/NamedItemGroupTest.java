/*
 * Checks that copyItems returns a list equal to the items but not the same object, and that a
 * group built with null items returns null from both copyItems and getName.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NamedItemGroupTest {
    @Test
    public void copyItemsReturnsACopy() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        NamedItemGroup group = new NamedItemGroup("name", "label", items);
        ArrayList copy = group.copyItems();
        assertEquals(items, copy);
        assertNotSame(items, copy);
        assertEquals("name", group.getName());
    }

    @Test
    public void failedCopyDisablesTheGroup() {
        // The name was passed in, yet it reads back as null once the copy has failed.
        NamedItemGroup group = new NamedItemGroup("name", "label", null);
        assertNull(group.copyItems());
        assertNull(group.getName());
    }
}
