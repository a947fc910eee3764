package unnamed;

/** The screen listing my downloads and apps: runs what a row's buttons ask for. */
public interface ItemActionListener {
    /** The row's main button; tag is the action the button showed (0 first, 1 second...). */
    void onItemAction(DownloadInfo item, int tag);

    void onItemDelete(DownloadInfo item);

    /** The row itself was tapped: it folds or unfolds its buttons. */
    void onItemToggle(DownloadInfo item);

    /** The row's download moved on; its state and progress are in item. */
    void onItemChanged(DownloadInfo item);
}
