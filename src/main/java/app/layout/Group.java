/*
 * Builds a Group, holding Profile members, a Settings2 header and a size, through a chained
 * builder whose build() copies all three across.
 */
package app.layout;

import java.util.Arrays;

public class Group {
    public Profile[] members;
    public Settings2 header;
    public int size;

    public static final class GroupBuilder {
        public Profile[] members;
        public Settings2 header;
        public int size;

        public GroupBuilder withSize(int size) {
            this.size = size;
            return this;
        }


        // Keeps its own copy so later changes to the caller's array do not leak in.
        public GroupBuilder withMembers(Profile[] members) {
            // A null array throws NullPointerException at members.length; the copy is shallow, so
            // the Profile objects themselves stay shared with the caller.
            this.members =  Arrays.copyOf(members, members.length);
            return this;
        }


        public static GroupBuilder create() {
            return new GroupBuilder();
        }

        public GroupBuilder withHeader(Settings2 header) {
            this.header = header;
            return this;
        }

        public Group build() {
            Group group = new Group();
            // The array reference itself is handed over, so every Group built from this builder
            // shares one array.
            group.members = this.members;
            group.header = this.header;
            group.size = this.size;
            return group;
        }
    }
}
