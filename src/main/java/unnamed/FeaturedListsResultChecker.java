/*
 * Judges the reply to FeaturedListsManager's request by its first entry only: a SUCCESS or
 * UP_TO_DATE status passes, and an empty bundle fails.
 */
package unnamed;

final class FeaturedListsResultChecker implements ResultChecker {
  @Override
  public boolean isSuccess(ProtoBundle bundle) {
    if (bundle.getEntryCount() == 0) {
      return false;
    }

    // UP_TO_DATE passes here, but FeaturedListsManager caches only SUCCESS reports and otherwise
    // falls back to its cached copy.
    BuildReport report = bundle.getEntry(0);
    return report.getStatus() == BuildStatus.SUCCESS
        || report.getStatus() == BuildStatus.UP_TO_DATE;
  }

  @Override
  public String getStatusText(ProtoBundle bundle) {
    return bundle.getEntryCount() > 0
        ? bundle.getEntry(0).getStatus().toString()
        : "";
  }
}
