/*
 * Holds a named group of categories, each with a name and a list of options; both constructors
 * replace the initial ArrayList with Arrays.asList of the given array, so the stored lists are
 * fixed-size views of that array.
 */
package app.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CategoryGroup {
    public String name;
    public List<Category> categories = new ArrayList<Category>();

    public CategoryGroup(String name, Category[] categories) {
        this.name = name;
        this.categories = Arrays.asList(categories);
    }

    public static final class Category {
        public String name;
        public List<Option> options = new ArrayList<Option>();

        public Category(String name, Option[] options) {
            this.name = name;
            this.options = Arrays.asList(options);
        }

    }

    public static final class Option {
    }

}
