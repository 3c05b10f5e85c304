/*
 * Value pair of a URL string and a Deferred2, with equals, hashCode and toString defined over both
 * fields.
 */
package unnamed;

public final class DownloadTask {
  public final Deferred2 deferred;
  
  public final String url;
  
  public DownloadTask(String url, Deferred2 deferred) {
    this.url = url;
    this.deferred = deferred;
  }
  
  @Override
  public boolean equals(Object other) {
    boolean bool = true;
    if (this == other)
      return true; 
    if (!(other instanceof DownloadTask))
      return false; 
    DownloadTask task = (DownloadTask)other;
    // deferred.equals is called directly, so comparing against a task whose own deferred is null
    // throws NullPointerException.
    if (!Intrinsics.areEqual(this.url, task.url) || !this.deferred.equals(task.deferred))
      bool = false; 
    return bool;
  }
  
  @Override
  public int hashCode() {
    // Calls hashCode on both fields directly, so a null url or deferred throws
    // NullPointerException here.
    return this.url.hashCode() * 31 + this.deferred.hashCode();
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder("DownloadTask(url=");
    stringBuilder.append(this.url);
    stringBuilder.append(", deferred=");
    stringBuilder.append(this.deferred);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
