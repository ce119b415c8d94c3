/*
 * Stops the service that getServiceStatus knows as "SNMP". stopSNMPService first asks OMARegistry
 * for its status. Unless the service is already stopped or reported as a problem, it runs an
 * SNMPStopper on its own thread for about 60 seconds at most. If that fails, it runs dcterm.exe on
 * dcnetmon and then on snmp, waits five seconds and checks the status again, returning true only
 * if it reads 1.
 */
import tools.install.engines.OMARegistry;

public class StopSNMP 
{

    private Thread runThread;

    /**
     * Polls once a second, up to 60 times, while the thread runs. On timeout the thread is
     * interrupted, which only asks it to stop, and false is returned. Otherwise the result is the
     * stopper's own flag, read after the thread has ended.
     */
    public boolean launchAndRunSNMPStopper()
    {
        int secondsWaited=0;
        boolean returnVal;

        SNMPStopper stopper=new SNMPStopper();
        Thread t = new Thread(stopper);
        t.start();

        while(t.isAlive() && secondsWaited<60)
        {
            System.out.println("StopSNMP:launchAndRunSNMPStopper(): Waiting for SNMPStopper thread to return.");
            secondsWaited++;
	    // An interrupted sleep is printed and still counts as a waited second.
	    try
	    {
                Thread.sleep(1000);
            }
	    catch(Exception e1)
	    {
                System.out.println("StopSNMP: Exception");
	    }
        }

    if (t.isAlive())
        {
            System.out.println("StopSNMP:launchAndRunSNMPStopper(): Timeout occured. SNMP service is probably hosed up.");
            try
            {
                t.interrupt();
            }
            catch(Exception e2)
            {
                System.out.println("StopSNMP: Exception while interrupting thread.");
            }
            returnVal=false;
        }
    else
    {
            returnVal= stopper.bSNMPStoppedSuccessfully;
    }
    return returnVal;

    }

    public boolean stopSNMPService()
    {
        boolean returnVal;
        boolean bSnmpStoppedSuccessfully=false;

        OMARegistry reg = new OMARegistry();
        // 1 is read as stopped and -1 as a service problem. Both return true without touching the
        // service, so only other codes lead to a stop attempt.
        int returnCode = reg.getServiceStatus("SNMP", "SNMP Service", false);
        System.out.println("SNMPStop:stopSNMPService(): return code = " + returnCode);
        if (returnCode == 1)
        {
            System.out.println("SNMPStop:stopSNMPService(): getServiceStatus(): SNMP service has already been stopped.");
            returnVal= true;
        }
        else if (returnCode == -1)
        {
            System.out.println("SNMPStop:stopSNMPService(): getServiceStatus(): There is some problem with the SNMP service.");
            returnVal= true;
        }
        else
        {
            if (launchAndRunSNMPStopper() == true)
            {
                System.out.println("SNMPStop:stopSNMPService(): SNMPStopper thread successfully stopped the SNMP service.");
                returnVal= true;
            }
            else
            {
                System.out.println("SNMPStop:stopSNMPService(): SNMPStopper thread failed to stop the SNMP service. Will try to kill dcnetmon and retry.");
                System.out.println("SNMPStop: Before Calling dcterm on dcnetmon.");
                try
	        {
               	   // waitFor blocks until dcterm exits; if it fails to start, the failure is
               	   // printed and the next step runs anyway.
               	   Runtime.getRuntime().exec("dcterm.exe dcnetmon").waitFor(); 
	        }
	        catch(Exception e)
	        {
		    System.out.println("Error while running dcterm on dcnetmon.");
	        }
                System.out.println("SNMPStop: After Calling dcterm on dcnetmon.");

                System.out.println("SNMPStop: Before Calling dcterm on snmp.");
                try
	        {
                  Runtime.getRuntime().exec("dcterm.exe snmp").waitFor(); 
	               }
	               catch(Exception e)
	        {
		           System.out.println("Error while running dcterm on snmp.");
	        }
                System.out.println("SNMPStop: After Calling dcterm on snmp.");
                
               try
	       {
                   // Gives the service five seconds before its status is read again.
                   Thread.sleep(5000);
               }
	       catch(Exception e)
	       {
                  System.out.println("StopSNMP: Exception");
	       }

                returnCode = reg.getServiceStatus("SNMP", "SNMP Service", false);
	        System.out.println("SNMPStop: Return Code = " +  returnCode);
                if(returnCode == 1)
                {
                    System.out.println("SNMPStop:stopSNMPService(): SNMP service has been finally stopped.");
                    bSnmpStoppedSuccessfully = true;
                }
                returnVal = bSnmpStoppedSuccessfully;
            }
        }
        return returnVal;
    }
}
