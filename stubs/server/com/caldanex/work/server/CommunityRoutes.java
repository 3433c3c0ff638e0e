package com.caldanex.work.server;

/** The community tab: dynamics, hot goods, material, shares. */
class CommunityRoutes {
    static void install(StubServer s) {
    }
}
