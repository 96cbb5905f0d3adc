package app;

/** Ids of the binding variables, as the data binding compiler numbers them. */
public class BR {
    public static final int _all = 0;
    public static final int appeal = 1;
    public static final int datas = 2;
    public static final int record = 3;
}
