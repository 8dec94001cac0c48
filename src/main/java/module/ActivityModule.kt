package module

import dagger.Module

/**
 * The module of the activity's inputs (the intent extras and the theme's icons). Its provisions
 * are the kinds of IntentExtraProvider and IoTClientProvider kind 4; the component only holds
 * the instance.
 */
@Module
class ActivityModule
