package com.caldanex.work.server;

/** Levels, SVIP, team, staff, influence records. */
class MemberRoutes {
    static void install(StubServer s) {
    }
}
