/*
 * Three constants, ordered Active, Reserved, Done by ordinal.
 */
package fennodor.testapp.com.subscriptionmodule.enums

enum class SubHistoryTabs(){
    Active, Reserved, Done
}
