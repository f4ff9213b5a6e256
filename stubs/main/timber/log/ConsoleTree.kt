// Stand-in for timber.log.ConsoleTree of Lumberjack's Timber fork (Jake Wharton's Timber, which the
// app uses for timber.log.Timber, has no ConsoleTree): a tree that prints to Logcat.
package timber.log

class ConsoleTree : Timber.DebugTree()
