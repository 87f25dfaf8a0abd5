/*
 * Holds two selection flags that are fixed once built. The Builder collects them, and build()
 * copies them into a new DialogConfig whose fields cannot change, so later Builder calls do not
 * reach a config already built. A flag never set on the Builder stays false, which gives single,
 * files-only selection.
 */
package easyfilepickerdialog.kingfisher.com.library.model;

/**
 * What the picker lets the user check: several files or one, and folders or not.
 */
public class DialogConfig {

    private final boolean multipleSelect;
    private final boolean folderSelect;

    /**
     * Reached only through Builder.build(), which passes the Builder itself.
     */
    private DialogConfig(Builder builder) {
        this.multipleSelect = builder.multipleSelect;
        this.folderSelect = builder.folderSelect;
    }

    public boolean isMultipleSelect() {
        return multipleSelect;
    }

    public boolean isFolderSelect() {
        return folderSelect;
    }

    public static class Builder {

        private boolean multipleSelect;
        private boolean folderSelect;

        public Builder enableMultipleSelect(boolean multipleSelect) {
            this.multipleSelect = multipleSelect;
            return this;
        }

        public Builder enableFolderSelect(boolean folderSelect) {
            this.folderSelect = folderSelect;
            return this;
        }

        public DialogConfig build() {
            return new DialogConfig(this);
        }
    }

}
