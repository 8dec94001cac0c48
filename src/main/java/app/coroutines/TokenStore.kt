package app.coroutines

/** What the graph hands SyncRepository beside the auth sources; SyncRepository calls none of its members. */
class TokenStore
