package com.daltelin;

/**
 * Drawer target; the plainest screen, showing its title (the manifest label).
 */
public class TransactionStatus extends BaseActivity {
}
