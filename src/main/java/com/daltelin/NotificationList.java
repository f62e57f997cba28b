package com.daltelin;

/**
 * Drawer target; the plainest screen, showing its title (the manifest label).
 */
public class NotificationList extends BaseActivity {
}
