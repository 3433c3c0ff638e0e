package com.caldanex.work.server;

/** The mine and market tabs and the help centre. */
class MineRoutes {
    static void install(StubServer s) {
    }
}
